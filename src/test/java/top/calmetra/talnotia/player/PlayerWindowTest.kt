package top.calmetra.talnotia.player

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.BatteryManager
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.media3.common.Player
import androidx.test.platform.app.InstrumentationRegistry
import app.player.jobs.PlayerListener
import app.prefs.AppPreferences
import java.io.File
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import top.calmetra.talnotia.AppStart

/**
 * The online player's window jobs on video 201 ("长安夜话", source "local" with three episodes):
 * picture-in-picture and its remote actions, fullscreen and back, the play toggle on the left
 * edge, the controls hiding themselves and the clock.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerWindowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the player on video 201 as the app's cards do, logged out, and waits for the first episode. */
    private fun open(): Pair<PlayerActivity, PlayerScene> {
        runBlocking { AppPreferences(app).clearLogin() }
        val (activity, scene) = PlayerScreens.open(SERVER)
        awaitMedia(scene, "/media/201/local/0.m3u8")
        return activity to scene
    }

    private fun awaitMedia(scene: PlayerScene, wanted: String): String = try {
        AppStart.runLooperUntil(20_000) { mediaOf(scene)?.takeIf { it == wanted } }
    } catch (e: IllegalStateException) {
        throw AssertionError("playing: " + mediaOf(scene), e)
    }

    private fun mediaOf(scene: PlayerScene) = scene.getPlayerView().player?.currentMediaItem?.localConfiguration?.uri?.path

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun thePipButtonEntersPictureInPictureWithThePreviousPlayAndNextActions() {
        val (activity, scene) = open()
        AppStart.runLooperUntil(10_000) { true.takeIf { scene.hasNext } }

        scene.getPlayerControls().binding.buttonEpisode.performClick()

        assertTrue(activity.isInPictureInPictureMode)
        // The first of three episodes: no previous one, a next one.
        val params = scene.pipParamsBuilder.value.build()
        assertEquals(listOf("不存在上一集", "播放", "下一集"), params.actions.map { it.title.toString() })
        assertEquals(listOf(false, true, true), params.actions.map { it.isEnabled })
        assertEquals("取消", params.closeAction!!.title.toString())
        // The system reports the mode to the activity: the controls are put away.
        activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
        AppStart.runLooperUntil(10_000) { true.takeIf { !scene.getPlayerControls().isVisible } }
    }

    @Test
    fun thePictureInPictureNextActionPlaysTheNextEpisode() {
        val (activity, scene) = open()
        AppStart.runLooperUntil(10_000) { true.takeIf { scene.hasNext } }
        // Entering picture-in-picture pauses the activity; its actions must still reach the scene.
        scene.getPlayerControls().binding.buttonEpisode.performClick()
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)

        // Tapping the action sends its broadcast (net.duohuo.cyc.PLAYER_BOARD, action "next").
        val next = scene.buildPipActions().last()
        assertEquals("next", shadowOf(next.actionIntent).savedIntent.getStringExtra("action"))
        next.actionIntent.send()

        awaitMedia(scene, "/media/201/local/1.m3u8")
    }

    @Test
    fun theFullscreenButtonTurnsToLandscapeAndBackReturnsToPortrait() {
        val (activity, scene) = open()

        scene.getPlayerControls().binding.buttonPrevious.performClick()
        AppStart.runLooperUntil(10_000) { true.takeIf { activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE } }
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, scene.getPlayerView().layoutParams.height)

        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.runLooperUntil(10_000) { true.takeIf { activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT } }
        assertTrue(scene.getPlayerView().layoutParams.height > 0)
    }

    @Test
    fun theLeftEdgeButtonTogglesPlayAndPause() {
        val (_, scene) = open()
        val controls = scene.getPlayerControls().binding
        val player = scene.getPlayerView().player!!
        controls.buttonVolume.performClick()
        AppStart.runLooperUntil(10_000) { true.takeIf { player.playWhenReady } }

        // The button the layout labels 播放/暂停 (kind 3) flips the play state: pause, then play.
        controls.buttonFullscreen.performClick()
        AppStart.runLooperUntil(10_000) { true.takeIf { !player.playWhenReady } }
        controls.buttonFullscreen.performClick()
        AppStart.runLooperUntil(10_000) { true.takeIf { player.playWhenReady } }
    }

    @Test
    fun theControlsHideFiveSecondsAfterTheyAreShown() {
        val (_, scene) = open()
        val controls = scene.getPlayerControls()

        // The video's first READY (the scene's player listener) shows the controls.
        PlayerListener(scene, 0).onPlaybackStateChanged(Player.STATE_READY)
        idle(100)
        assertTrue(controls.playing && controls.binding.buttonEpisode.isVisible)
        idle(4_800)
        assertTrue(controls.playing)
        idle(200)
        assertTrue(!controls.playing && !controls.binding.buttonEpisode.isVisible)
    }

    @Test
    fun theControlsShowTheClock() {
        val (_, scene) = open()
        val clock = scene.getPlayerControls().binding.timeText

        fun now() = Calendar.getInstance().let { "%02d:%02d".format(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) }
        val before = now()
        assertTrue(clock.text.toString() in setOf(before, now()))
        clock.text = ""
        idle(60_000)
        assertTrue(clock.text.toString().matches(Regex("\\d\\d:\\d\\d")))
    }

    @Test
    fun theControlsShowTheBatteryLevel() {
        val (activity, scene) = open()

        activity.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50))
        idle(100)

        assertEquals(42, scene.getPlayerControls().binding.batteryView.level)
    }

    private companion object {
        val SERVER: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
