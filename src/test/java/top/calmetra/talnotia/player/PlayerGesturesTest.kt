package top.calmetra.talnotia.player

import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.player.jobs.PlayerListener
import app.prefs.AppPreferences
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ApiServer
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.player.Touches.drag
import top.calmetra.talnotia.player.Touches.idle
import top.calmetra.talnotia.player.Touches.tap
import top.calmetra.talnotia.player.Touches.touch

/**
 * The gestures on the online player's video (PlayerTouchListener and PlayerGestureListener, which
 * CycVideoPlayer installs), driven with touch events on the player widget of PlayerActivity opened
 * on video 201. A phone-sized screen (1080 px wide) gives the widget 1080 x 603 px; the touches start
 * at y 300..340, clear of the controls' buttons and of the 200 px top and bottom edges the
 * controls leave to the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class PlayerGesturesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Opens the player as the app's cards do and waits until its ExoPlayer was given the first
     * episode. The server's playlist has no decodable segments here, so the ExoPlayer ends in a
     * source error; the widget then gets a view of that ExoPlayer that reports a playing, 30 minute
     * video (seeks, speed and volume still go to the ExoPlayer), and the scene's player listener
     * hears that it is ready, as after the first READY of a real stream.
     */
    private fun open(): Pair<PlayerScene, ExoPlayer> {
        runBlocking { AppPreferences(app).clearLogin() }
        val (_, scene) = PlayerScreens.open(SERVER)
        val exo = scene.getPlayerView().player as ExoPlayer
        AppStart.runLooperUntil(20_000) { exo.playerError?.takeIf { exo.currentMediaItem?.localConfiguration?.uri?.path == "/media/201/local/0.m3u8" } }
        scene.getPlayerView().player = object : ForwardingPlayer(exo) {
            override fun isPlaying() = true
            override fun getPlaybackState() = Player.STATE_READY
            override fun getDuration() = 1_800_000L
        }
        PlayerListener(scene, 0).onPlaybackStateChanged(Player.STATE_READY)
        AppStart.runLooperUntil(10_000) { true.takeIf { !scene.autoPlay && scene.getPlayerControls().isShown } }
        return scene to exo
    }

    private fun doubleTap(view: View) {
        tap(view, confirm = false)
        tap(view)
    }

    @Test
    fun aHorizontalDragAcrossHalfTheVideoSeeksThirtySecondsOn() {
        val (scene, exo) = open()
        val start = exo.currentPosition

        drag(scene.requireBinding().binding, 200f, 300f, 740f, 300f)

        // Within a few milliseconds: the player may report the position a millisecond short.
        assertEquals((start + 30_000L).toDouble(), exo.currentPosition.toDouble(), 5.0)
    }

    @Test
    fun aVerticalDragOnTheLeftHalfSetsTheWindowsBrightness() {
        val (scene, _) = open()
        val window = scene.requireActivity().window
        // The screen at half brightness (no override: the system's setting).
        android.provider.Settings.System.putInt(app.contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, 128)

        // Up by a quarter of the video's height: a quarter more brightness.
        drag(scene.requireBinding().binding, 300f, 340f, 300f, 340f - 603 / 4f)

        assertEquals(128 / 255f + 0.25f, window.attributes.screenBrightness, 0.01f)
    }

    @Test
    fun aVerticalDragOnTheRightHalfSetsTheMusicVolume() {
        val (scene, _) = open()
        val audio = app.getSystemService(AudioManager::class.java)!!
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0)
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // Up by 0.3 of the video's height: 0.3 of the volume range more, in whole steps.
        drag(scene.requireBinding().binding, 700f, 340f, 700f, 340f - 603 * 0.3f)

        assertEquals((4 + max * 0.3).toInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun aDragStartingNearTheTopEdgeIsLeftToThePage() {
        val (scene, _) = open()
        val audio = app.getSystemService(AudioManager::class.java)!!
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0)

        drag(scene.requireBinding().binding, 700f, 190f, 700f, 10f)

        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun aLongPressPlaysAtDoubleSpeedUntilTheFingerIsLifted() {
        val (scene, exo) = open()
        val speed = exo.playbackParameters.speed
        val view = scene.requireBinding().binding
        val down = SystemClock.uptimeMillis()

        touch(view, MotionEvent.ACTION_DOWN, 540f, 300f, down)
        idle(1_000)
        assertEquals(speed * 2, exo.playbackParameters.speed)
        assertTrue(scene.requireBinding().binding.overlay.speedUpIndicator.isShown)

        touch(view, MotionEvent.ACTION_UP, 540f, 300f, down)
        idle(100)
        assertEquals(speed, exo.playbackParameters.speed)
    }

    @Test
    fun aSingleTapHidesTheShownControlsAndTheNextShowsThem() {
        val (scene, _) = open()
        val controls = scene.getPlayerControls()
        val shown = controls.binding.buttonNext.isShown

        tap(scene.requireBinding().binding)
        assertEquals(!shown, controls.binding.buttonNext.isShown)

        tap(scene.requireBinding().binding)
        assertEquals(shown, controls.binding.buttonNext.isShown)
    }

    @Test
    fun aDoubleTapPausesThePlayingVideoAndTheNextPlaysIt() {
        val (scene, exo) = open()
        assertTrue(exo.playWhenReady)

        doubleTap(scene.requireBinding().binding)
        assertFalse(exo.playWhenReady)

        doubleTap(scene.requireBinding().binding)
        assertTrue(exo.playWhenReady)
    }

    private companion object {
        val SERVER: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
