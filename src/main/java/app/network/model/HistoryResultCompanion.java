/*
 * Returns the shared HistoryResultSerializer.INSTANCE for HistoryResult.
 */
package app.network.model;

public final class HistoryResultCompanion {
    public T5.c_2 serializer() {
        return HistoryResultSerializer.INSTANCE;
    }

}
