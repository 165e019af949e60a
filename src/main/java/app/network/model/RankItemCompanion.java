/*
 * Returns the shared RankItemSerializer.INSTANCE as the serializer for RankItem.
 */
package app.network.model;

public final class RankItemCompanion {
    public final T5.c_2 serializer() {
        return RankItemSerializer.INSTANCE;
    }
}
