package app.download.manager

import android.os.Looper
import app.api.DanmakuApi
import app.model.Series
import app.model2.VideoInfoData
import download.LocalItem
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import server.ApiServer
import kotlinx.coroutines.flow.flowOf
import top.calmetra.talnotia.scene.download.dao.DownloadDatabase

/**
 * The player's "download" action as the loader runs it: the episode that is not yet queued gets
 * its rows in local_table and task_table, Aria takes it, and the download service is started.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest {

    @Test
    fun queueingAnEpisodeStoresItsRowsAndStartsTheService() {
        val server = SERVER
        val app = RuntimeEnvironment.getApplication()
        val database = DownloadDatabase.build(app)
        val manager = DownloadManager2(app, database.localDao(), database.taskDao(), DanmakuApi(),
            DownloadListener(app), DownloadManager())
        val loader = Loader(manager, database.localDao(), database.taskDao())
        val video = VideoInfoData(101, "星河远航", "", "", "", "", "", "", server.root + "img/vod101.png", "", "", "",
            arrayListOf<Any>(), "", false, null)
        val episode = Series(0, "正片", server.root + "media/101/local/0.m3u8", false)

        loader.scope.launch { FilterCoroutine(kotlinx.coroutines.flow.flowOf(listOf(episode)), loader, video) }
        val started = waitFor { shadowOf(app).peekNextStartedService() != null }

        assertTrue(started)
        assertEquals("top.calmetra.talnotia.download.DownloadService",
            shadowOf(app).nextStartedService.component!!.className)
        waitFor { runBlocking { database.taskDao().queryTasks() }.any { it.taskId != null && it.taskId != -1L } }
        val row = runBlocking { database.taskDao().queryTasks() }.single()
        assertEquals(101 to 0, row.videoId to row.videoIndex)
        assertTrue(row.taskId != null && row.taskId != -1L)
        assertEquals(LocalItem(101, "星河远航", server.root + "img/vod101.png"),
            runBlocking { database.localDao().hasTask(101) })
    }

    @Test
    fun deletingAQueuedEpisodeRemovesItsRowAndListEntry() {
        val (manager, database) = queue(103, "疾速追击", 0)
        assertTrue(waitFor { runBlocking { database.taskDao().queryTasks() }.any { it.taskId != null && it.taskId != -1L } })

        // The screens' delete dialogs send the chosen (videoId, episode) pairs here.
        DeleteRequests(manager).send(listOf(103 to 0))

        assertTrue(waitFor { manager.state.value.orEmpty().isEmpty() })
        assertTrue(waitFor { runBlocking { database.taskDao().queryTasks() }.isEmpty() })
    }

    @Test
    fun aQueuedEpisodeDownloadsToItsFileAndCompletes() {
        val folder = RuntimeEnvironment.getApplication().getExternalFilesDir("download")!!
        // Robolectric's StatFs has no free space unless told, and Aria checks the folder's first.
        ShadowStatFs.registerStats(folder, 1000, 1000, 1000)
        val (manager, _) = queue(102, "笑到最后", 0)

        assertTrue(waitFor { manager.state.value.orEmpty().any { it.status == 2 } })
        val task = manager.state.value!!.single()
        assertTrue(task.fileSize > 0)
        assertEquals(task.fileSize, File(folder, "102_0").length())
    }

    /** Queues episode [index] of video [id] as the player's download action does. */
    private fun queue(id: Int, name: String, index: Int): Pair<DownloadManager2, DownloadDatabase> {
        val server = SERVER
        val app = RuntimeEnvironment.getApplication()
        val database = DownloadDatabase.build(app)
        val manager = DownloadManager2(app, database.localDao(), database.taskDao(), DanmakuApi(),
            DownloadListener(app), DownloadManager())
        val loader = Loader(manager, database.localDao(), database.taskDao())
        val video = VideoInfoData(id, name, "", "", "", "", "", "", server.root + "img/vod$id.png", "", "", "",
            arrayListOf<Any>(), "", false, null)
        val episode = Series(index, "第${index + 1}集", server.root + "media/$id/local/$index.m3u8", false)
        loader.scope.launch { FilterCoroutine(flowOf(listOf(episode)), loader, video) }
        return manager to database
    }

    private companion object {
        // Left running: Aria keeps fetching the episode after the test has what it checks.
        val SERVER: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }

    /** Runs the main looper until condition holds (the manager's scope runs on main), at most 10 s. */
    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }
}
