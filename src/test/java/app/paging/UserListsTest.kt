/*
 * Loads the favourites and history pages through their paging sources for a freshly registered,
 * logged-in user. logIn registers a new account through Cancelable, logs it in and stores the uid
 * and token in the preferences. The favourites source gets the service wrapped in
 * CollectDataSource, while the history source is given the preferences and the service and no
 * token.
 */
package app.paging

import androidx.paging.PagingSource
import app.di.CollectDataSource
import app.network.model.CollectionInfo
import app.prefs.AppPreferences
import app.repository.Cancelable
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServer

/**
 * The history and favourites pages as their paging sources load them for the logged-in user from
 * the local API server.
 */
@RunWith(RobolectricTestRunner::class)
class UserListsTest {
    private lateinit var preferences: AppPreferences
    private lateinit var users: Cancelable
    private lateinit var token: String
    private var uid = -1

    @Before
    fun logIn() = runBlocking {
        SERVER.settings().forEach { (key, value) -> System.setProperty(key, value) }
        preferences = AppPreferences(RuntimeEnvironment.getApplication())
        users = Cancelable(preferences)
        // Taking nanoTime modulo 100000 gives each run a name unlikely to be taken already, so
        // registration is not refused.
        val account = "lists" + System.nanoTime() % 100000
        users.requestRegister(account, "secret1").first()
        val login = users.requestLogin(account, "secret1").first()
        token = login.token
        uid = login.uuid
        preferences.saveLogin(uid, token)
    }

    @Test
    fun theFavouritesPageListsWhatWasAdded() = runBlocking {
        // Puts video 101 on the favourites list before the page is loaded; the page should then
        // show exactly that one id.
        users.loadCollectChange(token, uid, 101, false).first()

        // A Refresh load with no key and a load size of 20, without placeholders, is the first
        // load a pager would make.
        val page = CollectPagingSource(CollectDataSource(users), 0)
            .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page

        assertEquals(listOf(101), page.data.map(CollectionInfo::videoId))
        // A null nextKey tells the paging library there is no page after this one.
        assertEquals(null, page.nextKey)
    }

    @Test
    fun theHistoryPageListsWhatWasWatched() = runBlocking {
        // Saves 30 watched of 600 for video 101, episode 正片 at index 0, so the history page should
        // hold that single record.
        users.saveVideoProgress(token, uid, 101, 30, 600, "正片", 0, "local").first()

        val page = SearchPagingSource(preferences, users)
            .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page

        val item = page.data.single()
        assertEquals(101 to "正片", item.vodId to item.videoSectionName)
        // The watch time comes back as the Long 30 that was saved.
        assertEquals(30L, item.watchTime)
    }

    private companion object {
        val SERVER: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
