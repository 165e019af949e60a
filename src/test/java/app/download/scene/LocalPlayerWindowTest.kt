package app.download.scene

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.media3.exoplayer.ExoPlayer
import app.di.ConverterFactory
import app.download.manager.FilterCoroutine
import app.download.manager.Loader
import app.model.Series
import app.model2.VideoInfoData
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.MainActivity
import top.calmetra.talnotia.UserListsScreens
import top.calmetra.talnotia.scene.video.LocalPlayerScene

/**
 * The local player's window jobs on the first of two downloaded episodes of video 202, opened
 * from the downloads as the app does: picture-in-picture and its remote actions, fullscreen and
 * back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class LocalPlayerWindowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Downloads two episodes of video 202 and opens the first from the local downloads (LocalPlayerGesturesTest). */
    private fun open(): Pair<MainActivity, LocalPlayerScene> {
        val server = AppStart.server()
        val screen = AppStart.launch(server) as MainActivity
        val component = EntryPoints.get(app, ConverterFactory::class.java)
        ShadowStatFs.registerStats(app.getExternalFilesDir("download")!!, 1000, 1000, 1000)
        val loader = Loader(component.downloadManager2(), component.downloadDatabase().localDao(), component.playerEngineProvider.get())
        val video = VideoInfoData(202, "迷雾公寓", "", "", "", "", "", "", server.root + "img/vod202.png", "", "", "",
            arrayListOf<Any>(), "", false, null)
        val series = listOf("第1集", "第2集").mapIndexed { index, name -> Series(index, name, server.root + "media/202/local/$index.m3u8", false) }
        loader.scope.launch { FilterCoroutine(flowOf(series), loader, video) }
        AppStart.runLooperUntil(30_000) { component.downloadManager2().state.value.orEmpty().takeIf { it.size == 2 && it.all { t -> t.status == 2 } } }
        val local = UserListsScreens.openFromMe(screen, 2131362087) as LocalDownloadScene
        clickText(AppStart.runLooperUntil(10_000) { local.binding.recyclerView.takeIf { "迷雾公寓" in AppStart.visibleTexts(it) } }, "迷雾公寓")
        val episodes = AppStart.runLooperUntil(10_000) { current(screen) as? SourceFragment }
        val rows = (episodes.requireBinding() as app.binding.SourceBinding).recyclerView
        clickText(AppStart.runLooperUntil(10_000) { rows.takeIf { "第1集" in AppStart.visibleTexts(it) } }, "第1集")
        val scene = AppStart.runLooperUntil(10_000) { current(screen) as? LocalPlayerScene }
        awaitEpisode(scene, "/202_0")
        return screen to scene
    }

    private fun awaitEpisode(scene: LocalPlayerScene, file: String) {
        val exo = scene.getPlayerView().player as ExoPlayer
        AppStart.runLooperUntil(20_000) { true.takeIf { exo.currentMediaItem?.localConfiguration?.uri?.path?.endsWith(file) == true } }
    }

    private fun current(screen: MainActivity) = screen.delegate.navigationScene!!.getCurrentScene()

    private fun clickText(root: View, text: String) {
        var view = UserListsScreens.find(root) { it is TextView && it.text.toString() == text }!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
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
        val (_, scene) = open()
        AppStart.runLooperUntil(10_000) { true.takeIf { scene.hasNext } }

        // Tapping the action sends its broadcast (net.duohuo.cyc.PLAYER_BOARD, action "next").
        val next = scene.buildPipActions().last()
        assertEquals("next", shadowOf(next.actionIntent).savedIntent.getStringExtra("action"))
        next.actionIntent.send()

        awaitEpisode(scene, "/202_1")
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
        assertTrue(current(screen) === scene)
    }
}
