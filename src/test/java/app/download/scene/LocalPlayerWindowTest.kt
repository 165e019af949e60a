package app.download.scene

import android.content.pm.ActivityInfo
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.MainActivity
import top.calmetra.talnotia.scene.video.LocalPlayerScene

/**
 * The local player's window jobs on the first of two downloaded episodes of video 202, opened
 * from the downloads as the app does: picture-in-picture and its remote actions, the episode
 * panel, fullscreen and back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class LocalPlayerWindowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(): Pair<MainActivity, LocalPlayerScene> = LocalPlayerScreens.open().also { awaitEpisode(it.second, "/202_0") }

    private fun awaitEpisode(scene: LocalPlayerScene, file: String) {
        val exo = scene.getPlayerView().player as ExoPlayer
        AppStart.runLooperUntil(20_000) { true.takeIf { exo.currentMediaItem?.localConfiguration?.uri?.path?.endsWith(file) == true } }
    }

    @Test
    fun thePipButtonEntersPictureInPictureWithThePreviousPlayAndNextActions() {
        val (screen, scene) = open()
        AppStart.runLooperUntil(10_000) { true.takeIf { scene.hasNext } }

        scene.playerControls.binding.buttonEpisode.performClick()

        assertTrue(screen.isInPictureInPictureMode)
        // The first of two episodes: no previous one, a next one.
        val params = scene.pipParamsBuilder.value.build()
        assertEquals(listOf("不存在上一集", if (scene.playing) "暂停" else "播放", "下一集"), params.actions.map { it.title.toString() })
        assertEquals(listOf(false, true, true), params.actions.map { it.isEnabled })
        assertEquals("取消", params.closeAction!!.title.toString())
        // The system reports the mode to the activity: the controls are put away.
        screen.onPictureInPictureModeChanged(true, screen.resources.configuration)
        AppStart.runLooperUntil(10_000) { true.takeIf { scene.inPipMode && !scene.playerControls.isVisible } }
    }

    @Test
    fun thePictureInPictureNextActionPlaysTheNextEpisode() {
        val (screen, scene) = open()
        AppStart.runLooperUntil(10_000) { true.takeIf { scene.hasNext } }
        // Entering picture-in-picture pauses the activity (and, here, the video); its actions must still reach the scene.
        scene.playerControls.binding.buttonEpisode.performClick()
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen)

        // Tapping the action sends its broadcast (net.duohuo.cyc.PLAYER_BOARD, action "next").
        val next = scene.buildPipActions().last()
        assertEquals("next", shadowOf(next.actionIntent).savedIntent.getStringExtra("action"))
        next.actionIntent.send()

        awaitEpisode(scene, "/202_1")
    }

    @Test
    fun theEpisodeButtonOpensThePanelListingTheDownloadedEpisodes() {
        val (_, scene) = open()

        // The controls' 选集 button.
        scene.playerControls.binding.buttonNext.performClick()

        val panel = AppStart.runLooperUntil(10_000) { scene.videoListScene.view?.takeIf { it.isShown } }
        AppStart.runLooperUntil(10_000) { AppStart.visibleTexts(panel).takeIf { "第1集" in it && "第2集" in it } }
    }

    @Test
    fun theFullscreenButtonTurnsToLandscapeAndBackReturnsToPortrait() {
        val (screen, scene) = open()

        scene.playerControls.binding.buttonPrevious.performClick()
        AppStart.runLooperUntil(10_000) { true.takeIf { screen.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE } }
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, scene.getPlayerView().layoutParams.height)

        screen.onBackPressedDispatcher.onBackPressed()
        AppStart.runLooperUntil(10_000) { true.takeIf { screen.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT } }
        assertTrue(scene.getPlayerView().layoutParams.height > 0)
        assertTrue(LocalPlayerScreens.current(screen) === scene)
    }
}
