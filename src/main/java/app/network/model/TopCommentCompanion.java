/*
 * Returns the shared TopCommentSerializer.INSTANCE instead of creating one.
 */
package app.network.model;

public final class TopCommentCompanion {

    public T5.c_2 serializer() {
        return TopCommentSerializer.INSTANCE;
    }
}
