package app.loading.info;

/** Shrunk role of media3's {@link androidx.media3.exoplayer.LoadingInfo}: the playback position to load from. */
public final class LoadingInfo {
    public final long positionUs;

    public LoadingInfo(androidx.media3.exoplayer.LoadingInfo info) {
        this.positionUs = info.playbackPositionUs;
    }
}
