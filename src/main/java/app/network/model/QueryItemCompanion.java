/*
 * Static entry point that returns the single QueryItemSerializer instance.
 */
package app.network.model;

public final class QueryItemCompanion {
    public final T5.c_2 serializer() {
        return QueryItemSerializer.INSTANCE;
    }
}
