/*
 * Builds the player's view model on a real DanmakuApi, app preferences and the Room download and
 * history DAOs. It collects every danmakuData page into a map keyed by danmaku id. Each test logs
 * a user in, posts danmaku through the API, fetches a video's detail and polls the map. The first
 * test checks that all 130 danmaku on episode 0 arrive, with their times and colours converted.
 * The second switches to episode 1 and expects only that episode's danmaku.
 */
package top.calmetra.talnotia.player

import android.os.Looper
import app.api.DanmakuApi
import app.net2.PageRepository
import app.network.model.DataResponse
import app.network.model.UserLogin
import app.prefs.AppPreferences
import app.repository.Cancelable
import com.kuaishou.akdanmaku.data.DanmakuItemData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
 * The danmaku of the playing episode: the player's view model pages them in from video/get_dm
 * (local API server) and hands them, as the danmaku view's items, to danmakuData.
 */
@RunWith(RobolectricTestRunner::class)
class DanmakuLoadTest {
    private lateinit var viewModel: VideoViewModel
    private val api = DanmakuApi()
    /**
     * Unconfined runs the collector at once on the launching thread, so it is subscribed before
     * any fetch starts.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Thread-safe, because pages may be stored from another thread while the test thread reads.
     * Keying by danmakuId makes a page delivered twice count once.
     */
    private val shown = java.util.concurrent.ConcurrentHashMap<Long, DanmakuItemData>()

    @Before
    fun openThePlayer() {
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val app = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(app)
        viewModel = VideoViewModel(
            api,
            Cancelable(preferences),
            preferences,
            DownloadDatabase.build(app).taskDao(),
            HistoryDatabase.build(app).historyDao(),
        )
        scope.launch { viewModel.danmakuData.collect { page -> page.forEach { shown[it.danmakuId] = it } } }
    }

    @After
    fun stopWatching() = scope.cancel()

    @Test
    fun everyPageOfTheEpisodesDanmakuReachesTheDanmakuView() {
        val user = login("danmaku01")
        runBlocking {
            // Index 3 is sent with time "3.5". The extra danmaku on episode 1 must not appear,
            // since the assertion below compares exact sets.
            repeat(130) { api.addDanmaku(user.token, user.userId, 201, 0, "弹幕$it", "#FF0000", "${it}.5").first() }
            api.addDanmaku(user.token, user.userId, 201, 1, "第二集", "#FFFFFF", "1").first()
        }

        viewModel.fetchDetail(201)

        await { shown.size >= 130 }
        // After the 130 arrive, the pause and idle let any late page land, so a stray item such as
        // 第二集 would break the set equality.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals((0 until 130).map { "弹幕$it" }.toSet(), shown.values.map { it.content }.toSet())
        val first = shown.values.first { it.content == "弹幕3" }
        // The time "3.5" seconds becomes a position in milliseconds: 3.5 × 1000 = 3500.
        assertEquals(3500L, first.position)
        assertEquals(android.graphics.Color.RED, first.textColor)
    }

    @Test
    fun anotherEpisodeLoadsItsOwnDanmaku() {
        val user = login("danmaku02")
        runBlocking { api.addDanmaku(user.token, user.userId, 202, 1, "下一集的弹幕", "#FFFFFF", "2").first() }
        viewModel.fetchDetail(202)
        // Waits for the detail to set up the first episode, so the switch comes after that load.
        await { viewModel.currentIndex == 0 && viewModel.playbackPosition >= 0 }

        viewModel.playEpisode(1, 0L)

        await { shown.isNotEmpty() }
        assertEquals(listOf("下一集的弹幕"), shown.values.map { it.content })
    }

    /**
     * Polls every 20 ms for up to ten seconds, idling the main looper before each check so posted
     * work runs, and throws AssertionError on timeout.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Sets the password with updateProfile and then logs in with it. The chain of casts unwraps
     * Success, then DataResponse, then UserLogin, and throws ClassCastException if the login did
     * not succeed.
     */
    private fun login(account: String): UserLogin = runBlocking {
        val users = PageRepository.getCategoryCached()
        users.updateProfile(account, "secret1")
        ((users.login(account, "secret1") as app.network.model.Success).data as DataResponse<*>).data as UserLogin
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
