package app.network.model;

public final class VideoCompanion {

    /**
     * Returns the shared VideoSerializer.INSTANCE from serializer() for callers of
     * Video.Companion.
     */
    public final T5.c_2 serializer() {
        return VideoSerializer.INSTANCE;
    }
}
