package app.loading;

import app.loading.info.LoadingInfo;

/** Shrunk role of media3's {@link androidx.media3.exoplayer.source.SequenceableLoader} (positions in microseconds). */
public interface SequentialLoader {
    long getBufferedPosition();

    long getNextLoadPosition();

    boolean continueLoading(LoadingInfo loadingInfo);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
