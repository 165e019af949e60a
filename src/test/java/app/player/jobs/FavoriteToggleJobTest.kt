/*
 * Drives VideoViewModel.favoriteToggleJob for video 101 against one ApiServer started for the
 * whole class, and checks three outcomes: adding and removing, a refusal by the server, and no
 * saved login. openTheVideo builds a fresh AppPreferences, Cancelable and view model for each test
 * and starts collecting the view model's events into messages. signIn registers a new account and
 * saves its uid and token, so the later calls carry that login. Tests compare the exact list of
 * shown texts, and they read the server's list back through favourites() to check what it stored.
 */
package app.player.jobs

import app.api.DanmakuApi
import app.network.model.CollectionInfo
import app.prefs.AppPreferences
import app.repository.Cancelable
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServer
import top.calmetra.talnotia.player.VideoViewModel
import top.calmetra.talnotia.scene.download.dao.DownloadDatabase
import top.calmetra.talnotia.scene.history.dao.HistoryDatabase

/**
 * The player's favourite button (favoriteToggleJob, as PlayerInitializer launches it) against the
 * local API server: it adds the video to the signed-in user's favourites, takes it out again, shows
 * the server's refusal, and asks to sign in first when no one is.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteToggleJobTest {
    private lateinit var preferences: AppPreferences
    private lateinit var users: Cancelable
    private lateinit var viewModel: VideoViewModel
    private lateinit var token: String
    private var uid = -1
    private val messages = mutableListOf<String>()
    /**
     * Unconfined starts the collector on the calling thread up to its first suspension, so it is
     * subscribed before any test calls the job; close cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun openTheVideo() {
        // Copies each server setting into a system property before anything below is built.
        SERVER.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val app = RuntimeEnvironment.getApplication()
        preferences = AppPreferences(app)
        users = Cancelable(preferences)
        viewModel = VideoViewModel(
            DanmakuApi(),
            users,
            preferences,
            DownloadDatabase.build(app).taskDao(),
            HistoryDatabase.build(app).historyDao(),
        )
        // 101 is the id that both the server checks and the view model's calls use in every test.
        viewModel.videoId = 101
        scope.launch { viewModel.eventFlow.collect { messages += it } }
    }

    @After
    fun close() = scope.cancel()

    private fun signIn() = runBlocking {
        // nanoTime modulo 100000 gives up to five digits, so a reading ending in ...42317 gives
        // the account fav42317, which is a new one for each run.
        val account = "fav" + System.nanoTime() % 100000
        users.requestRegister(account, "secret1").first()
        val login = users.requestLogin(account, "secret1").first()
        token = login.token
        // uid stays -1 and token uninitialised until signIn runs.
        uid = login.uuid
        preferences.saveLogin(uid, token)
    }

    private fun favourites(): List<Int> = runBlocking {
        // Takes the first response of the collection request and keeps only the video ids.
        users.loadCollect(token, uid, 0, 1, 20).first().data.map(CollectionInfo::videoId)
    }

    @Test
    fun theButtonAddsTheVideoToTheFavouritesAndTakesItOutAgain() = runBlocking {
        signIn()

        viewModel.favoriteToggleJob()
        assertTrue(viewModel.isFavorite.value)
        assertEquals(listOf(101), favourites())

        // The second call on the same view model sees isFavorite true, so it removes the video.
        viewModel.favoriteToggleJob()
        assertFalse(viewModel.isFavorite.value)
        assertEquals(emptyList<Int>(), favourites())
        // One message per toggle, in the order the calls ran.
        assertEquals(listOf("收藏成功", "取消收藏成功"), messages)
    }

    @Test
    fun aRefusalOfTheServerIsShownAndTheFlagStays() = runBlocking {
        signIn()
        // Adds 101 on the server directly through the repository, without going through the view
        // model.
        users.loadCollectChange(token, uid, 101, false).first()

        // The screen still shows the video as not favourite; the server already has it.
        viewModel.favoriteToggleJob()

        // After the refusal the flag is not flipped, and the server still holds exactly one entry
        // for 101.
        assertFalse(viewModel.isFavorite.value)
        assertEquals(listOf("收藏失败: 已经收藏过了"), messages)
        assertEquals(listOf(101), favourites())
    }

    @Test
    fun withNoOneSignedInItAsksToSignIn() = runBlocking {
        // No signIn here, so token stays uninitialised and this test must not call favourites().
        preferences.clearLogin()

        viewModel.favoriteToggleJob()

        assertFalse(viewModel.isFavorite.value)
        assertEquals(listOf("没有登录啊，我的宝"), messages)
    }

    private companion object {
        /**
         * lazy starts the server on first use and keeps it for every test in the class.
         */
        val SERVER: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
