/*
 * Hands callers the one shared MessageResponseSerializer instance for MessageResponse.
 */
package app.network.model;

public final class MessageResponseCompanion {
    public final T5.c_2 serializer() {
        return MessageResponseSerializer.INSTANCE;
    }
}
