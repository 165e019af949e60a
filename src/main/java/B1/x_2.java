package B1;

import android.media.AudioManager;

import androidx.media.AudioManagerCompat;

/**
 * androidx.media's AudioManagerCompat (API 28 branch) under its shrunk name: a hands on to
 * getStreamMinVolume for the music stream that the player's volume gesture moves.
 */
public final class x_2 {
    private x_2() {
    }

    public static int a(AudioManager audioManager) {
        return AudioManagerCompat.getStreamMinVolume(audioManager, AudioManager.STREAM_MUSIC);
    }
}
