package app.playback;

/** The object a kind-8 TaggedHolder holds for playback. */
public interface PlaybackHandle {
}
