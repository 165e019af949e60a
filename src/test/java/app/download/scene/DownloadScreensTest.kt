package app.download.scene

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ConverterFactory
import app.download.manager.Loader
import app.download.manager.FilterCoroutine
import app.model.Series
import app.model2.VideoInfoData
import dagger.hilt.EntryPoints
import java.io.File
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import server.ApiServer
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.MainActivity
import top.calmetra.talnotia.UserListsScreens

/**
 * The download screens as the app reaches them: the Me page's 离线下载 item opens the local
 * downloads, whose header opens the downloading screen; episodes are queued as the player's
 * download action queues them (FilterCoroutine over the app's download manager).
 */
@RunWith(RobolectricTestRunner::class)
class DownloadScreensTest {
    private fun component() = EntryPoints.get(RuntimeEnvironment.getApplication(), ConverterFactory::class.java)

    private fun downloadFolder(): File = RuntimeEnvironment.getApplication().getExternalFilesDir("download")!!

    /** Queues the episodes of video [id] as the player's download action does (FilterCoroutine). */
    private fun queue(server: ApiServer, id: Int, name: String, vararg episodes: String) {
        val component = component()
        val loader = Loader(component.downloadManager2(), component.downloadDatabase().localDao(), component.playerEngineProvider.get())
        val video = VideoInfoData(id, name, "", "", "", "", "", "", server.root + "img/vod$id.png", "", "", "",
            arrayListOf<Any>(), "", false, null)
        val series = episodes.mapIndexed { index, episode -> Series(index, episode, server.root + "media/$id/local/$index.m3u8", false) }
        loader.scope.launch { FilterCoroutine(flowOf(series), loader, video) }
    }

    private fun texts(view: View) = AppStart.visibleTexts(view)

    private fun clickText(root: View, text: String) {
        var view = UserListsScreens.find(root) { it is TextView && it.text.toString() == text }!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun confirm() {
        val dialog = AppStart.runLooperUntil(5_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        (dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Opens the local downloads from the Me page. */
    private fun openLocal(screen: MainActivity): LocalDownloadScene =
        UserListsScreens.openFromMe(screen, 2131362087) as LocalDownloadScene

    @Test
    fun downloadingScreenShowsEachTaskDeletesTheSelectedAndStartsAll() {
        val server = AppStart.server()
        val screen = AppStart.launch(server) as MainActivity
        // No free space is registered yet, so Aria fails both episodes.
        queue(server, 201, "长安夜话", "第1集", "第2集")
        val local = openLocal(screen)
        AppStart.runLooperUntil(20_000) { local.binding.headerLayout.takeIf { it.isShown } }.performClick()
        val running = AppStart.runLooperUntil(10_000) { screen.delegate.navigationScene!!.getCurrentScene() as? DownloadFragment }
        val list = running.requireBinding().taskRv
        AppStart.runLooperUntil(20_000) { texts(list).takeIf { it.count { t -> t == "下载出错，点击重试" } == 2 } }
        assertTrue(texts(list).containsAll(listOf("长安夜话", "第1集", "第2集")))
        assertEquals("全部开始", running.requireBinding().btnAllSelected.text.toString())

        // Edit, pick the second episode, delete it.
        clickText(running.requireBinding().topbar, "编辑")
        AppStart.runLooperUntil(5_000) { list.getChildAt(1) }.performClick()
        running.requireBinding().operateBar.binding.actionText.performClick()
        confirm()
        AppStart.runLooperUntil(10_000) { texts(list).takeIf { "第2集" !in it && "第1集" in it } }
        AppStart.runLooperUntil(10_000) {
            runBlocking { component().downloadDatabase().taskDao().queryTasks() }.takeIf { it.size == 1 } }

        // With room on the disk, 全部开始 downloads the one left: it leaves the downloading list.
        ShadowStatFs.registerStats(downloadFolder(), 1000, 1000, 1000)
        clickText(running.requireView(), "全部开始")
        AppStart.runLooperUntil(20_000) { (list.adapter as RecyclerView.Adapter<*>).itemCount.takeIf { it == 0 } }
        assertTrue(File(downloadFolder(), "201_0").length() > 0)
    }
}
