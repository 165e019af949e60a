/*
 * Drives the search entry's view model against the local server, with a DataStore made in a fresh
 * temporary directory for each test as the device's search history. The first test seeds one
 * keyword and one shown advert id, then waits on each exposed flow in turn. The second types a
 * query, taps a hot word, saves and clears recent searches, and checks both the view state and the
 * stored keywords. Every wait goes through state, so a flow that never reaches the wanted value
 * fails after ten seconds.
 */
package top.calmetra.talnotia.fragment.viewmodel

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.fragment.SearchHotLoader
import app.api.DanmakuApi
import app.fragment.collectors.Success
import app.fragment.collectors.searchHotClearJob
import app.media.MediaRepository
import app.network.model.AdvertData
import app.repository.CollectRepository
import app.repository.CommonStore
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/**
 * The search entry's view model: hot words (video/search_hot), the recent searches kept on the
 * device, the suggestions for typed text (video/search_suggest) and the search-info advert.
 */
@RunWith(RobolectricTestRunner::class)
class SearchHotViewModelTest {
    private fun history(): MediaRepository {
        val dir = Files.createTempDirectory("search_history").toFile()
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // A new directory per call means no keywords or advert ids carry over between tests. The
        // SupervisorJob keeps one failed DataStore write from cancelling the scope.
        return MediaRepository(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "search_history.preferences_pb") })
    }

    /**
     * Returns the first value that passes test. If none comes in ten seconds, it throws
     * TimeoutCancellationException.
     */
    private suspend fun <T> state(flow: kotlinx.coroutines.flow.Flow<T>, test: (T) -> Boolean): T =
        withTimeout(10_000) { flow.first(test) }

    @Test
    fun loadsHotWordsRecentSearchesAndAnAdvert() = runBlocking {
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val history = history()
        // Seeds the recent searches that secondListState is expected to return.
        history.addKeyword("迷雾")
        // Advert 3 was shown last time, so advert 4 comes now.
        history.addInfoId(3)

        val viewModel = SearchHotViewModel(CollectRepository() as DanmakuApi, history, CommonStore())

        val hot = state(viewModel.firstListState) { it is Success } as Success
        assertEquals(listOf("长安夜话", "少年剑心", "星河远航", "迷雾公寓"), hot.value)
        val recent = state(viewModel.secondListState) { it is Success } as Success
        assertEquals(listOf("迷雾"), recent.value)
        val advert = state(viewModel.state) { it is Success } as Success
        assertEquals("搜索资讯二", (advert.value as AdvertData).name)
        // Waits until the set has two ids instead of reading it once, since the new id may be
        // written after the advert reaches state.
        assertEquals(setOf(3, 4), state(history.infoIds()) { it.size == 2 })
        // No search alert is listed, so no interstitial is asked for.
        assertEquals(null, state(viewModel.hasItems) { it == null })
    }

    @Test
    fun suggestsForTypedTextAndKeepsTheSearches() = runBlocking {
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val history = history()
        val viewModel = SearchHotViewModel(CollectRepository() as DanmakuApi, history, CommonStore())

        // Setting the query is what triggers the suggest request; thirdListState then turns
        // Success with the matches for 星河.
        viewModel.mutableQuery.value = "星河"
        val suggestions = state(viewModel.thirdListState) { it is Success } as Success
        assertEquals(listOf("星河远航"), suggestions.value)

        // A tapped word becomes the search action the entry screen searches.
        SearchHotLoader(0, viewModel)("长安")
        // Runs the work queued on the main looper, so the tap's action is set before searchActions
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Success("长安"), viewModel.searchActions.value)

        // Saving 星河, 长安 and then 星河 again gives [星河, 长安]: a repeated word moves to the front and
        // is not added twice.
        viewModel.saveToRecent("星河")
        viewModel.saveToRecent("长安")
        viewModel.saveToRecent("星河")
        assertEquals(listOf("星河", "长安"), (state(viewModel.secondListState) { (it as? Success)?.value == listOf("星河", "长安") } as Success).value)

        // The clear is awaited on the list, since it may complete after this call returns.
        searchHotClearJob(viewModel)
        val cleared = state(viewModel.secondListState) { (it as? Success)?.value == emptyList<String>() }
        assertTrue((cleared as Success).value == emptyList<String>())
        // Reads the stored keywords directly, showing that the DataStore was emptied and not only
        // the view state.
        assertEquals(emptyList<String>(), history.keywords().first())
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
