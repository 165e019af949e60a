/*
 * Returns the shared IndexVideoSerializer.INSTANCE from serializer() for callers of
 * IndexVideo.Companion.
 */
package app.network.model;

public final class IndexVideoCompanion {

    public final T5.c_2 serializer() {
        return IndexVideoSerializer.INSTANCE;
    }
}
