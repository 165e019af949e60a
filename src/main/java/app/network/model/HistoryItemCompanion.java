/*
 * Returns the single HistoryItemSerializer.INSTANCE rather than creating a serializer.
 */
package app.network.model;

public final class HistoryItemCompanion {

    public HistoryItemCompanion() {
    }

    public T5.c_2 serializer() {
        return HistoryItemSerializer.INSTANCE;
    }
}
