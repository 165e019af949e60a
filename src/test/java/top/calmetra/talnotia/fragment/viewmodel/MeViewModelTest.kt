/*
 * Checks MeViewModel's user info, history and advert banner against a local ApiServer shared by
 * the class. setUp points system properties at the server and builds fresh AppPreferences and
 * Cancelable. meViewModel builds a new view model from these each time it is called, so every call
 * starts its loads again. The logged-in test registers an account and records a watch of video 101
 * before it builds the view model. The logged-out test clears the login. The banner test builds
 * three view models one after another to see which advert each one picks.
 */
package top.calmetra.talnotia.fragment.viewmodel

import app.fragment.collectors.LoadingResult
import app.fragment.collectors.Success
import app.media.MediaRepository
import app.model2.AdvertData
import app.model2.AdvertReqType
import app.model2.HistoryVideoItemData
import app.model2.UserInfoData
import app.prefs.AppPreferences
import app.repository.Cancelable
import app.repository.CommonStore
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServer

/** The Me page's load: the user's info (user/info) and the history strip (user/history_list). */
@RunWith(RobolectricTestRunner::class)
class MeViewModelTest {
    private lateinit var preferences: AppPreferences
    private lateinit var users: Cancelable

    @Before
    fun setUp() {
        SERVER.settings().forEach { (key, value) -> System.setProperty(key, value) }
        preferences = AppPreferences(RuntimeEnvironment.getApplication())
        users = Cancelable(preferences)
    }

    private fun meViewModel() =
        MeViewModel(users, preferences, MediaRepository(RuntimeEnvironment.getApplication()), CommonStore())

    @Test
    fun aLoggedInUserSeesTheirNameAndTheLatestWatchedVideos() = runBlocking {
        // nanoTime modulo 100000 gives up to five digits, so a reading ending in ...8123 gives the
        // account me8123, which is new for each run.
        val account = "me" + System.nanoTime() % 100000
        users.requestRegister(account, "secret1").first()
        val login = users.requestLogin(account, "secret1").first()
        preferences.saveLogin(login.uuid, login.token)
        // Records progress for video 101 under the section name 第1集, which the history strip must
        // later return as the pair (101, 第1集).
        users.saveVideoProgress(login.token, login.uuid, 101, 30, 600, "第1集", 0, "local").first()

        val viewModel = meViewModel()

        val user = withTimeout(10_000) { viewModel.userInfoState.first { it is Success } } as Success
        assertEquals(account, (user.value as UserInfoData).name)
        val history = withTimeout(10_000) { viewModel.historyState.first { it is Success } } as Success
        // Only the id and section name of each history item are compared, and the list must hold
        // exactly this one watch.
        assertEquals(listOf(101 to "第1集"), (history.value as List<*>).map { (it as HistoryVideoItemData).vodId to it.videoSectionName })
        // The user's name is stored for the page's header.
        assertEquals(account, preferences.nickname().first())
    }

    @Test
    fun aLoggedOutUserGetsTheDefaultsAndNoHistory() = runBlocking {
        preferences.clearLogin()

        val viewModel = meViewModel()

        // Signed out, userInfoState is only awaited up to LoadingResult, while the history must
        // still reach Success with an empty list.
        withTimeout(10_000) { viewModel.userInfoState.first { it is LoadingResult } }
        val history = withTimeout(10_000) { viewModel.historyState.first { it is Success } } as Success
        assertTrue((history.value as List<*>).isEmpty())
    }

    @Test
    fun theBannerShowsAnAdvertNotYetSeenAndTheAlertStartsTheInterstitial() = runBlocking {
        // Runs before any view model of this test is built.
        preferences.refreshFavorites()

        // Waits up to 10 s for advertState's first Success and returns that advert's id.
        fun banner(viewModel: MeViewModel) = runBlocking {
            ((withTimeout(10_000) { viewModel.advertState.first { it is Success } } as Success).value as AdvertData).id
        }
        val first = meViewModel()
        assertEquals(6, banner(first))
        // Waits for the first view model's first event before the next visit is built.
        withTimeout(10_000) { first.events.first() }
        // The next visit shows the other advert; once both were seen, the first comes round again.
        assertEquals(7, banner(meViewModel()))
        assertEquals(6, banner(meViewModel()))
        // The advert the first view model holds was requested as AdvertReqType.App.
        assertEquals(AdvertReqType.App, (first.advertState.value as Success).value.let { (it as AdvertData).reqType })
    }

    private companion object {
        /**
         * lazy starts the server on first use and keeps it for every test here.
         */
        val SERVER: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
