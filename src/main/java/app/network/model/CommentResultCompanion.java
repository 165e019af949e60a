/*
 * Static entry point that returns the single CommentResultSerializer instance.
 */
package app.network.model;

public final class CommentResultCompanion {
    public final T5.c_2 serializer() {
        return CommentResultSerializer.INSTANCE;
    }
}
