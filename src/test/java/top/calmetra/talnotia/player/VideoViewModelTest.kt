package top.calmetra.talnotia.player

import android.os.Looper
import app.api.DanmakuApi
import app.network.model.VideoPlayUrl
import app.prefs.AppPreferences
import app.repository.Cancelable
import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import top.calmetra.talnotia.scene.download.dao.DownloadDatabase
import top.calmetra.talnotia.scene.history.dao.HistoryDatabase

/**
 * The player's view model against the local API server (stubs/server): it loads a video's detail,
 * plays the first source's first episode and resolves the play url, through the parse request
 * for a source that needs it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoViewModelTest {
    private lateinit var server: ApiServer
    private lateinit var viewModel: VideoViewModel
    private lateinit var history: app.history.repo.HistoryRepository
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    @Volatile
    private var latest: VideoPlayUrl? = null
    private var selected: VideoPlayUrl? = null

    @Before
    fun openTheVideo() {
        server = LOCAL
        server.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val app = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(app)
        viewModel = VideoViewModel(
            DanmakuApi(),
            Cancelable(preferences),
            preferences,
            DownloadDatabase.build(app).taskDao(),
            HistoryDatabase.build(app).historyDao().also { history = it },
        )
        scope.launch { viewModel.selectedSourceFlow.collect { latest = it } }
    }

    @After
    fun stopWatching() = scope.cancel()

    @Test
    fun loadsTheDetailAndPlaysTheFirstEpisodeOfTheFirstSource() {
        viewModel.fetchDetail(101)

        val episode = awaitEpisode()
        assertEquals("星河远航", viewModel.videoTitle.value)
        assertEquals("正片", episode.name)
        assertEquals("/media/101/local/0.m3u8", URI(episode.url).path)
    }

    @Test
    fun aSourceThatNeedsParsingIsResolvedBeforePlaying() {
        viewModel.fetchDetail(101)
        awaitEpisode()

        viewModel.loadVideo("parse")

        // The parse source's url is a page (/play/...); the episode played is the address behind it.
        // The app keeps the server address it found first, so only the path is compared.
        assertEquals("/media/101/parse/0.m3u8", URI(awaitEpisode().url).path)
    }

    @Test
    fun withNoOneSignedInTheWatchProgressIsKeptInTheLocalHistory() {
        viewModel.fetchDetail(101)
        awaitEpisode()

        viewModel.syncProgress(4000L, 9000L)

        val deadline = System.currentTimeMillis() + 10_000
        var row: Pair<Long, String>? = null
        while (row == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            history.database.query("SELECT watch_time, video_section_name FROM history_table WHERE video_id = ?", arrayOf<Any>(101)).use {
                if (it.moveToFirst()) row = it.getLong(0) to it.getString(1)
            }
            Thread.sleep(20)
        }
        assertEquals(4000L to "正片", row)
    }

    /** Runs the main looper until the view model selects an episode to play. */
    private fun awaitEpisode(): VideoPlayUrl {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val current = latest
            if (current != null && current != selected) {
                selected = current
                return current
            }
            Thread.sleep(20)
        }
        throw AssertionError("no episode selected")
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
