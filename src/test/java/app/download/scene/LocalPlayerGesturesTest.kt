package app.download.scene

import android.media.AudioManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.SilenceMediaSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.scene.video.LocalPlayerScene
import top.calmetra.talnotia.player.Touches.drag
import top.calmetra.talnotia.player.Touches.idle
import top.calmetra.talnotia.player.Touches.tap
import top.calmetra.talnotia.player.Touches.touch

/**
 * The gestures on the local player's video (PlayerTouchListener and PlayerGestureListener on their
 * LocalPlayerScene branches), driven with touch events on the player widget of the local player
 * opened from the downloads on a downloaded episode. Phone-sized screen: the widget is 1080 px
 * wide; the touches start at y 300..340, clear of the 200 px top and bottom edges. A drag from
 * near the top edge is left out: that check comes before the scene branches (PlayerGesturesTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class LocalPlayerGesturesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Downloads two episodes of video 202 and opens the first from the local downloads, as the
     * app does. The downloaded stand-in file is no playable media here (the player ends in a source
     * error), so the scene's ExoPlayer is then given 30 minutes of silence with its audio track
     * off (no renderer: the player's clock runs with the looper's); the scene's own player
     * listener hears it get ready and starts playing.
     */
    private fun open(): Pair<LocalPlayerScene, ExoPlayer> {
        val (_, scene) = LocalPlayerScreens.open()
        val exo = scene.getPlayerView().player as ExoPlayer
        AppStart.runLooperUntil(20_000) { exo.playerError?.takeIf { exo.currentMediaItem?.localConfiguration?.uri?.path?.endsWith("/202_0") == true } }
        exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build()
        exo.setMediaSource(SilenceMediaSource(1_800_000_000L))
        exo.prepare()
        AppStart.runLooperUntil(10_000) { true.takeIf { exo.isPlaying && !scene.autoPlay && scene.playerControls.isShown } }
        return scene to exo
    }

    @Test
    fun aHorizontalDragAcrossHalfTheVideoSeeksThirtySecondsOn() {
        val (scene, exo) = open()
        // Paused, so the position stands still during the drag.
        exo.pause()
        idle(100)
        val start = exo.currentPosition

        drag(scene.requireBinding().player, 200f, 300f, 740f, 300f)

        assertEquals(start + 30_000L, exo.currentPosition)
    }

    @Test
    fun aVerticalDragOnTheLeftHalfSetsTheWindowsBrightness() {
        val (scene, _) = open()
        val view = scene.requireBinding().player
        // The screen at half brightness (no override: the system's setting).
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)

        // Up by a quarter of the video's height: a quarter more brightness.
        drag(view, 300f, 340f, 300f, 340f - view.height / 4f)

        assertEquals(128 / 255f + 0.25f, scene.requireActivity().window.attributes.screenBrightness, 0.01f)
    }

    @Test
    fun aVerticalDragOnTheRightHalfSetsTheMusicVolume() {
        val (scene, _) = open()
        val view = scene.requireBinding().player
        val audio = app.getSystemService(AudioManager::class.java)!!
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0)
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // Up by 0.3 of the video's height: 0.3 of the volume range more, in whole steps.
        drag(view, 700f, 340f, 700f, 340f - view.height * 0.3f)

        assertEquals((4 + max * 0.3).toInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun aLongPressPlaysAtDoubleSpeedUntilTheFingerIsLifted() {
        val (scene, exo) = open()
        val speed = exo.playbackParameters.speed
        val view = scene.requireBinding().player
        val down = SystemClock.uptimeMillis()

        touch(view, MotionEvent.ACTION_DOWN, 540f, 300f, down)
        idle(1_000)
        assertEquals(speed * 2, exo.playbackParameters.speed)
        assertTrue(view.overlay.speedUpIndicator.isShown)

        touch(view, MotionEvent.ACTION_UP, 540f, 300f, down)
        idle(100)
        assertEquals(speed, exo.playbackParameters.speed)
        assertFalse(view.overlay.speedUpIndicator.isShown)
    }

    @Test
    fun aSingleTapHidesTheShownControlsAndTheNextShowsThem() {
        val (scene, _) = open()
        val controls = scene.playerControls
        val shown = controls.binding.buttonNext.isShown

        tap(scene.requireBinding().player)
        assertEquals(!shown, controls.binding.buttonNext.isShown)

        tap(scene.requireBinding().player)
        assertEquals(shown, controls.binding.buttonNext.isShown)
    }

    @Test
    fun aDoubleTapPausesThePlayingVideoAndTheNextPlaysIt() {
        val (scene, exo) = open()
        assertTrue(exo.playWhenReady)

        tap(scene.requireBinding().player, confirm = false)
        tap(scene.requireBinding().player)
        assertFalse(exo.playWhenReady)

        tap(scene.requireBinding().player, confirm = false)
        tap(scene.requireBinding().player)
        assertTrue(exo.playWhenReady)
    }
}
