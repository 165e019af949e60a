/*
 * Returns the shared TopNoticeSerializer.INSTANCE, creating nothing.
 */
package app.network.model;

public final class TopNoticeCompanion {

    public T5.c_2 serializer() {
        return TopNoticeSerializer.INSTANCE;
    }
}
