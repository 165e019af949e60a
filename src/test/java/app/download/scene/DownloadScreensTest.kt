/*
 * Drives the download screens through the launched MainActivity under Robolectric. Episodes are
 * queued with FilterCoroutine on a Loader built from the application's Hilt entry point. The tests
 * then click through the local downloads, the downloading list, the concurrency sheet, the episode
 * list and the local player, and check both the views and the task_table rows. Free disk space
 * comes from ShadowStatFs, so a test queues before or after registering it to get failing or
 * finishing tasks. Two tests open loopback sockets to control how media bytes arrive. Each wait
 * polls a block through AppStart.runLooperUntil until it yields a value.
 */
package app.download.scene

import top.calmetra.talnotia.R
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ConverterFactory
import app.download.manager.Loader
import app.download.manager.DeleteRequests
import app.download.manager.FilterCoroutine
import app.model.Series
import app.model2.VideoInfoData
import com.arialyy.aria.core.Aria
import dagger.hilt.EntryPoints
import java.io.File
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
    /**
     * Looks up the ConverterFactory entry point on each call. The download manager, database and
     * player engine provider used below all come from it.
     */
    private fun component() = EntryPoints.get(RuntimeEnvironment.getApplication(), ConverterFactory::class.java)

    /**
     * Finished episodes are expected here as files named videoId_index, such as 201_0. The !!
     * throws if external storage is unavailable.
     */
    private fun downloadFolder(): File = RuntimeEnvironment.getApplication().getExternalFilesDir("download")!!

    /** Queues the episodes of video [id] as the player's download action does (FilterCoroutine). */
    private fun queue(server: ApiServer, id: Int, name: String, vararg episodes: String, url: (Int) -> String = { server.root + "media/$id/local/$it.m3u8" }) {
        val component = component()
        val loader = Loader(component.downloadManager2(), component.downloadDatabase().localDao(), component.playerEngineProvider.get())
        val video = VideoInfoData(id, name, "", "", "", "", "", "", server.root + "img/vod$id.png", "", "", "",
            arrayListOf<Any>(), "", false, null)
        // Episode indices are 0-based and follow the argument order. For example, queue(server,
        // 201, name, "第1集", "第2集") gives Series(0, "第1集", …/media/201/local/0.m3u8) and Series(1,
        // "第2集", …/1.m3u8).
        val series = episodes.mapIndexed { index, episode -> Series(index, episode, url(index), false) }
        // Returns without waiting, so callers poll the screens or the task rows for the result.
        loader.scope.launch { FilterCoroutine(flowOf(series), loader, video) }
    }

    private fun texts(view: View) = AppStart.visibleTexts(view)

    private fun clickText(root: View, text: String) {
        // Matches a TextView's whole text exactly. The !! throws if nothing under root matches.
        var view = UserListsScreens.find(root) { it is TextView && it.text.toString() == text }!!
        // A label is often a plain TextView inside a clickable row or button, so the walk climbs
        // to the nearest ancestor with a listener. If no ancestor has one, the cast of a parent
        // that is not a View throws.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun confirm() {
        // Waits for the newest dialog to show and presses its positive button. It then waits until
        // the dialog closes, so the caller's checks run after that.
        val dialog = AppStart.runLooperUntil(5_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        (dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.runLooperUntil(5_000) { dialog.takeIf { !it.isShowing } }
    }

    /** The last shown icon with a click listener under [root] (the top bar's edit toggle). */
    private fun editIcon(root: View): View {
        val icons = mutableListOf<View>()
        // Depth-first walk in child order. Only ImageViews that are shown and have a click
        // listener are collected.
        fun collect(v: View) { if (v is android.widget.ImageView && v.isShown && v.hasOnClickListeners()) icons += v; if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(root)
        // last() throws NoSuchElementException when root holds no such icon.
        return icons.last()
    }

    /**
     * The scene on top of the activity's navigation stack. The !! throws if none exists yet.
     */
    private fun current(screen: MainActivity) = screen.delegate.navigationScene!!.getCurrentScene()

    /** Opens the local downloads from the Me page. */
    private fun openLocal(screen: MainActivity): LocalDownloadScene =
        UserListsScreens.openFromMe(screen, R.id.conversionItem) as LocalDownloadScene

    /** Queues an episode that fails (no free space) and opens the downloading screen from the local downloads' header. */
    private fun openDownloading(server: ApiServer, screen: MainActivity, id: Int, name: String): DownloadFragment {
        // Queues episode 0 of video id, so the header has a task behind it.
        queue(server, id, name, "正片")
        val local = openLocal(screen)
        AppStart.runLooperUntil(20_000) { local.binding.headerLayout.takeIf { it.isShown } }.performClick()
        // Returns once the top scene is a DownloadFragment; the safe cast yields null until then.
        return AppStart.runLooperUntil(10_000) { screen.delegate.navigationScene!!.getCurrentScene() as? DownloadFragment }
    }

    @Test
    fun downloadingScreenShowsEachTaskDeletesTheSelectedAndStartsAll() {
        val server = AppStart.server()
        val screen = AppStart.launch(server) as MainActivity
        // No free space is registered yet, so Aria fails both episodes.
        queue(server, 201, "长安夜话", "第1集", "第2集")
        val local = openLocal(screen)
        val header = AppStart.runLooperUntil(20_000) { local.binding.headerLayout.takeIf { it.isShown } }
        // The header counts the tasks left to download.
        AppStart.runLooperUntil(10_000) { local.binding.countText.text.toString().takeIf { it == "共2个内容" } }
        header.performClick()
        val running = AppStart.runLooperUntil(10_000) { screen.delegate.navigationScene!!.getCurrentScene() as? DownloadFragment }
        val list = running.requireBinding().taskRv
        // Both rows must show the failed text, one per episode, before editing starts.
        AppStart.runLooperUntil(20_000) { texts(list).takeIf { it.count { t -> t == "下载出错，点击重试" } == 2 } }
        assertTrue(texts(list).containsAll(listOf("长安夜话", "第1集", "第2集")))
        // With both tasks failed and none running, the bulk button reads 全部开始.
        assertEquals("全部开始", running.requireBinding().btnAllSelected.text.toString())

        // Edit, pick the second episode, delete it.
        clickText(running.requireBinding().topbar, "编辑")
        // Child 1 is the second task row. The checks after the delete expect 第2集 gone and 第1集
        // kept.
        AppStart.runLooperUntil(5_000) { list.getChildAt(1) }.performClick()
        running.requireBinding().operateBar.binding.actionText.performClick()
        confirm()
        AppStart.runLooperUntil(10_000) { texts(list).takeIf { "第2集" !in it && "第1集" in it } }
        AppStart.runLooperUntil(10_000) {
            // The row must also leave task_table, leaving one row.
            runBlocking { component().downloadDatabase().taskDao().queryTasks() }.takeIf { it.size == 1 } }

        // With room on the disk, 全部开始 downloads the one left: it leaves the downloading list.
        ShadowStatFs.registerStats(downloadFolder(), 1000, 1000, 1000)
        clickText(running.requireView(), "全部开始")
        // A finished task leaves the downloading list, so an empty adapter means the last task
        // completed.
        AppStart.runLooperUntil(20_000) { (list.adapter as RecyclerView.Adapter<*>).itemCount.takeIf { it == 0 } }
        // The task left is index 0 of video 201, hence file 201_0.
        assertTrue(File(downloadFolder(), "201_0").length() > 0)
    }

    @Test
    fun aPausedTaskResumesWhenTappedAndWithStartAll() {
        val server = AppStart.server()
        val screen = AppStart.launch(server) as MainActivity
        // A media server that sends its file slowly (a download runs until paused), all at once when fast.
        val size = 200_000
        // Each serving thread reads this flag for every chunk, so setting it switches an open
        // connection to sending the rest at once.
        val fast = java.util.concurrent.atomic.AtomicBoolean(false)
        // Port 0 picks a free port, with a backlog of 50, bound to loopback only. localPort then
        // goes into the episode URL.
        val media = java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())
        // One accepting thread plus one thread per connection, all daemon threads. runCatching
        // ends the accept loop quietly once media.close() makes accept throw.
        Thread { runCatching { while (true) media.accept().let { socket -> Thread { runCatching { socket.use {
            val input = socket.getInputStream().bufferedReader()
            // Reads header lines until the first Range line or the blank line that ends the
            // headers. "Range: bytes=1200-" gives "1200-", then "1200", so from is 1200; without a
            // Range line, from is null.
            val from = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }
                .firstOrNull { it.startsWith("range:", ignoreCase = true) }?.substringAfter('=')?.substringBefore('-')?.toIntOrNull()
            val out = socket.getOutputStream()
            // A resumed request gets 206 with the remaining span. For from 1200 that is
            // Content-Range bytes 1200-199999/200000 and Content-Length 198800; otherwise the
            // server sends 200 with all 200000 bytes.
            val head = if (from != null) "206 Partial Content\r\nContent-Range: bytes $from-${size - 1}/$size" else "200 OK"
            out.write("HTTP/1.1 $head\r\nContent-Type: application/vnd.apple.mpegurl\r\nContent-Length: ${size - (from ?: 0)}\r\nAccept-Ranges: bytes\r\nConnection: close\r\n\r\n".toByteArray())
            var sent = from ?: 0
            while (sent < size) {
                // Slow mode sends 200 bytes every 50 ms, about 4 KB/s, so the whole file would
                // take about 50 s. This keeps the task running through the pause and resume steps.
                val n = if (fast.get()) size - sent else minOf(200, size - sent)
                out.write(ByteArray(n)); out.flush(); sent += n
                if (!fast.get()) Thread.sleep(50)
            }
        } } }.apply { isDaemon = true }.start() } } }.apply { isDaemon = true }.start()
        // With no free space yet both episodes fail; the downloading screen opens from the header.
        queue(server, 302, "山海行", "第1集") { "http://127.0.0.1:${media.localPort}/media/302/$it.m3u8" }
        val running = openDownloading(server, screen, 102, "笑到最后")
        val list = running.requireBinding().taskRv
        // Texts of the first laid-out row containing 山海行, or an empty list while there is none.
        fun row() = (0 until list.childCount).map { texts(list.getChildAt(it)) }.firstOrNull { "山海行" in it }.orEmpty()
        AppStart.runLooperUntil(20_000) { row().takeIf { "下载出错，点击重试" in it } }
        ShadowStatFs.registerStats(downloadFolder(), 1000, 1000, 1000)
        // This tap on the failed row retries it, now that space is registered.
        clickText(list, "山海行")
        AppStart.runLooperUntil(20_000) { row().takeIf { "正在缓存" in it } }

        // A tap pauses the running task and a second tap resumes it.
        clickText(list, "山海行")
        AppStart.runLooperUntil(10_000) { row().takeIf { "已暂停" in it } }
        clickText(list, "山海行")
        AppStart.runLooperUntil(10_000) { row().takeIf { "正在缓存" in it } }

        // Paused again with 全部暂停, 全部开始 resumes it; then it downloads to the end and leaves the list.
        clickText(running.requireView(), "全部暂停")
        AppStart.runLooperUntil(10_000) { row().takeIf { "已暂停" in it } }
        clickText(running.requireView(), "全部开始")
        AppStart.runLooperUntil(10_000) { row().takeIf { "正在缓存" in it } }
        // From here each chunk is the whole remainder, so the resumed download finishes quickly.
        fast.set(true)
        AppStart.runLooperUntil(20_000) { (list.adapter as RecyclerView.Adapter<*>).itemCount.takeIf { it == 0 } }
        // The bytes fetched across the pauses and resumes must add up to exactly 200000.
        assertEquals(size.toLong(), File(downloadFolder(), "302_0").length())
        media.close()
    }

    @Test
    fun theConcurrencySheetSetsAriasMaxTaskNumAndTheScreenShowsIt() {
        val server = AppStart.server()
        val screen = AppStart.launch(server) as MainActivity
        val running = openDownloading(server, screen, 102, "笑到最后")
        val info = running.requireBinding().storageInfo
        val before = Aria.get(screen).downloadConfig.maxTaskNum
        AppStart.runLooperUntil(10_000) { info.text.toString().takeIf { it == "同时缓存数量为 $before" } }
        // Picks a value different from the current one so the change shows: 2 gives 3, and any
        // other value gives 2.
        val chosen = if (before == 2) 3 else 2

        info.performClick()
        val sheet = AppStart.runLooperUntil(10_000) { screen.delegate.navigationScene!!.getCurrentScene() as? RunFragment }
        // Waits until option 3 is laid out, so the sheet's options exist before one is clicked.
        AppStart.runLooperUntil(10_000) { UserListsScreens.find(sheet.requireView()) { it is TextView && it.text.toString() == "3" } }
        clickText(sheet.requireView(), "$chosen")

        // After a choice the sheet closes, and the downloading screen is on top again.
        AppStart.runLooperUntil(10_000) { screen.delegate.navigationScene!!.getCurrentScene().takeIf { it === running } }
        assertEquals(chosen, Aria.get(screen).downloadConfig.maxTaskNum)
        AppStart.runLooperUntil(10_000) { info.text.toString().takeIf { it == "同时缓存数量为 $chosen" } }
    }

    @Test
    fun localDownloadsListDeleteAndAVideosEpisodesSelectDeleteAndPlay() {
        val server = AppStart.server()
        val screen = AppStart.launch(server) as MainActivity
        ShadowStatFs.registerStats(downloadFolder(), 1000, 1000, 1000)
        queue(server, 201, "长安夜话", "第1集", "第2集", "第3集")
        queue(server, 103, "疾速追击", "正片")
        val manager = component().downloadManager2()
        // Three episodes of 201 plus one of 103 make four tasks. All four must reach status 2, the
        // value these tests wait on for a finished download.
        AppStart.runLooperUntil(30_000) { manager.state.value.orEmpty().takeIf { it.size == 4 && it.all { t -> t.status == 2 } } }

        // The list: the video of three episodes as a group, the single one as itself; delete the single one.
        val local = openLocal(screen)
        val list = local.binding.recyclerView
        AppStart.runLooperUntil(10_000) { texts(list).takeIf { "长安夜话" in it && "疾速追击" in it } }
        // The top bar's last icon toggles the edit mode.
        editIcon(local.binding.topBar).performClick()
        // With edit mode on, this tap marks 疾速追击 for the bottom bar's delete.
        clickText(list, "疾速追击")
        local.binding.bottomBar.binding.actionButton.performClick()
        confirm()
        AppStart.runLooperUntil(10_000) { texts(list).takeIf { "疾速追击" !in it && "长安夜话" in it } }
        AppStart.runLooperUntil(10_000) {
            // The task_table rows must go too, with none left for video 103.
            runBlocking { component().downloadDatabase().taskDao().queryTasks() }.takeIf { rows -> rows.none { it.videoId == 103 } } }
        // The delete also removes the downloaded file 103_0.
        assertTrue(!File(downloadFolder(), "103_0").exists())

        // The group opens its episodes: select 第2集 and delete it, then play 第3集.
        clickText(list, "长安夜话")
        val episodes = AppStart.runLooperUntil(10_000) { current(screen) as? SourceFragment }
        val rows = (episodes.requireBinding() as app.binding.SourceBinding).recyclerView
        AppStart.runLooperUntil(10_000) { texts(rows).takeIf { it.containsAll(listOf("第1集", "第2集", "第3集")) } }
        // The 全选/删除 bar shows only in the edit mode.
        val bottomBar = (episodes.requireBinding() as app.binding.SourceBinding).bottomBar
        // The bar is hidden before 编辑 and shown after it.
        assertEquals(View.GONE, bottomBar.visibility)
        clickText((episodes.requireBinding() as app.binding.SourceBinding).topBar, "编辑")
        assertEquals(View.VISIBLE, bottomBar.visibility)
        clickText(rows, "第2集")
        (episodes.requireBinding() as app.binding.SourceBinding).bottomBar.binding.deleteText.performClick()
        confirm()
        AppStart.runLooperUntil(10_000) { texts(rows).takeIf { "第2集" !in it && "第3集" in it } }
        AppStart.runLooperUntil(10_000) {
            // 第2集 is index 1, so indices 0 and 2 remain.
            runBlocking { component().downloadDatabase().taskDao().queryTasks() }.takeIf { r -> r.map { it.videoIndex }.sorted() == listOf(0, 2) } }

        clickText(rows, "第3集")
        val player = AppStart.runLooperUntil(10_000) { current(screen) as? top.calmetra.talnotia.scene.video.LocalPlayerScene }
        assertEquals(201, player.requireArguments().getInt("video_id"))
        // The player gets the 0-based index, so 第3集 arrives as 2.
        assertEquals(2, player.requireArguments().getInt("video_index"))
    }

    @Test
    fun theLocalPlayerPlaysTheDownloadedFileAndMovesToTheNextAndPreviousEpisode() {
        val server = AppStart.server()
        val screen = AppStart.launch(server) as MainActivity
        ShadowStatFs.registerStats(downloadFolder(), 1000, 1000, 1000)
        queue(server, 202, "迷雾公寓", "第1集", "第2集", "第3集")
        val manager = component().downloadManager2()
        // All three episodes must finish before the local list is opened.
        AppStart.runLooperUntil(30_000) { manager.state.value.orEmpty().takeIf { it.size == 3 && it.all { t -> t.status == 2 } } }
        val local = openLocal(screen)
        AppStart.runLooperUntil(10_000) { texts(local.binding.recyclerView).takeIf { "迷雾公寓" in it } }
        clickText(local.binding.recyclerView, "迷雾公寓")
        val episodes = AppStart.runLooperUntil(10_000) { current(screen) as? SourceFragment }
        val rows = (episodes.requireBinding() as app.binding.SourceBinding).recyclerView
        AppStart.runLooperUntil(10_000) { texts(rows).takeIf { "第2集" in it } }
        clickText(rows, "第2集")
        val player = AppStart.runLooperUntil(10_000) { current(screen) as? top.calmetra.talnotia.scene.video.LocalPlayerScene }
        // Path of the current media item's URI, or null while the player has none.
        fun playing(): String? = player.getPlayerView().player?.currentMediaItem?.localConfiguration?.uri?.path
        // 第2集 is index 1, so the player should be reading file 202_1.
        AppStart.runLooperUntil(10_000) { playing()?.takeIf { it == File(downloadFolder(), "202_1").path } }

        // The picture-in-picture actions (next, prev) move through the downloaded episodes.
        screen.sendBroadcast(android.content.Intent("net.duohuo.cyc.PLAYER_BOARD").putExtra("action", "next"))
        // next moves from index 1 to 2 (202_2); prev then returns to 202_1.
        AppStart.runLooperUntil(10_000) { playing()?.takeIf { it == File(downloadFolder(), "202_2").path } }
        screen.sendBroadcast(android.content.Intent("net.duohuo.cyc.PLAYER_BOARD").putExtra("action", "prev"))
        AppStart.runLooperUntil(10_000) { playing()?.takeIf { it == File(downloadFolder(), "202_1").path } }
    }

    @Test
    fun theDownloadServiceRunsInTheForegroundWithItsCountWhileADownloadRuns() {
        val server = AppStart.server()
        // Copies each of the server's settings into JVM system properties.
        server.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val app = RuntimeEnvironment.getApplication()
        // A media server that takes the request and never answers: the download keeps running.
        val silent = java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())
        // The download from the silent socket never ends, so the service has a running task to
        // report.
        queue(server, 301, "少年剑心", "第1集") { "http://127.0.0.1:${silent.localPort}/media/301/$it.m3u8" }
        val intent = AppStart.runLooperUntil(10_000) { shadowOf(app).peekNextStartedService() }
        // Robolectric only records started services, so the test builds DownloadService from that
        // intent. It then calls onCreate, and onStartCommand with flags 0 and start id 1.
        val service = Robolectric.buildService(top.calmetra.talnotia.download.DownloadService::class.java, intent)
            .create().startCommand(0, 1).get()

        // This is set only if the service called startForeground; otherwise the !! throws.
        val notification = shadowOf(service).lastForegroundNotification!!
        assertEquals(137173, shadowOf(service).lastForegroundNotificationId)
        assertEquals("正在下载", notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        // The count in the text is the one running task.
        assertEquals("1 个视频正在缓存", notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
        // The notification's PendingIntent must carry the OPEN_SCENE action, with
        // LocalDownloadScene as the scene extra.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals("net.duohuo.cyc.OPEN_SCENE", opens.action)
        assertEquals(LocalDownloadScene::class.java, opens.getSerializableExtra("scene"))
        // Once nothing runs (the task is deleted) the service stops itself.
        DeleteRequests(component().downloadManager2()).send(listOf(301 to 0))
        // Once the delete leaves nothing running, the service must call stopSelf.
        AppStart.runLooperUntil(20_000) { shadowOf(service).isStoppedBySelf.takeIf { it } }
        silent.close()
    }
}
