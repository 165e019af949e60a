/*
 * Drives the app under Robolectric from launch to the local player. It starts the app against the
 * test server and downloads two episodes of one video through the app's own download components.
 * It then taps through the Me tab's downloads list and the episode list until the player scene is
 * on top. Each step waits on the looper for the screen the step before produced, so the order in
 * open matters: the title can only be listed once both downloads have finished.
 */
package app.download.scene

import top.calmetra.talnotia.R
import android.view.View
import android.widget.TextView
import app.di.ConverterFactory
import app.download.manager.FilterCoroutine
import app.download.manager.Loader
import app.model.Series
import app.model2.VideoInfoData
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.MainActivity
import top.calmetra.talnotia.UserListsScreens
import top.calmetra.talnotia.scene.video.LocalPlayerScene

/** The local player as the app reaches it, for the local player's gesture and window tests. */
object LocalPlayerScreens {
    /** Downloads two episodes of video 202 and opens the first from the local downloads, as the app does. */
    fun open(): Pair<MainActivity, LocalPlayerScene> {
        val app = RuntimeEnvironment.getApplication()
        val server = AppStart.server()
        val screen = AppStart.launch(server) as MainActivity
        val component = EntryPoints.get(app, ConverterFactory::class.java)
        // Registers StatFs figures for the download folder before any download task is launched,
        // so code that reads that folder through the shadowed StatFs gets them.
        ShadowStatFs.registerStats(app.getExternalFilesDir("download")!!, 1000, 1000, 1000)
        val loader = Loader(component.downloadManager2(), component.downloadDatabase().localDao(), component.playerEngineProvider.get())
        val video = VideoInfoData(202, "迷雾公寓", "", "", "", "", "", "", server.root + "img/vod202.png", "", "", "",
            arrayListOf<Any>(), "", false, null)
        val series = listOf("第1集", "第2集").mapIndexed { index, name -> Series(index, name, server.root + "media/202/local/$index.m3u8", false) }
        loader.scope.launch { FilterCoroutine(flowOf(series), loader, video) }
        // Waits up to 30 s until the manager's state holds exactly two tasks and each has status
        // 2; a null state counts as empty through orEmpty and keeps the wait going.
        AppStart.runLooperUntil(30_000) { component.downloadManager2().state.value.orEmpty().takeIf { it.size == 2 && it.all { t -> t.status == 2 } } }
        val local = UserListsScreens.openFromMe(screen, R.id.conversionItem) as LocalDownloadScene
        clickText(AppStart.runLooperUntil(10_000) { local.binding.recyclerView.takeIf { "迷雾公寓" in AppStart.visibleTexts(it) } }, "迷雾公寓")
        val episodes = AppStart.runLooperUntil(10_000) { current(screen) as? SourceFragment }
        val rows = (episodes.requireBinding() as app.binding.SourceBinding).recyclerView
        clickText(AppStart.runLooperUntil(10_000) { rows.takeIf { "第1集" in AppStart.visibleTexts(it) } }, "第1集")
        return screen to AppStart.runLooperUntil(10_000) { current(screen) as? LocalPlayerScene }
    }

    fun current(screen: MainActivity) = screen.delegate.navigationScene!!.getCurrentScene()

    private fun clickText(root: View, text: String) {
        var view = UserListsScreens.find(root) { it is TextView && it.text.toString() == text }!!
        // Climbs from the label to the first ancestor with a click listener, so the tap reaches
        // the row that listens; if no ancestor listens, the walk ends in a failed cast at the top
        // of the tree.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }
}
