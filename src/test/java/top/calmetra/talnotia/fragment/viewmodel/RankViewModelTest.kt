/*
 * Builds the rank view model on the local server, waits for its per-list videos to succeed, then
 * reads the list names and checks the first card of the first list.
 */
package top.calmetra.talnotia.fragment.viewmodel

import app.fragment.collectors.Success
import app.model2.VideoCardData
import app.repository.RankStore
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The rank job's load: each rank list's name and its videos (rank/video_list) reach the rank view model. */
@RunWith(RobolectricTestRunner::class)
class RankViewModelTest {
    @Test
    fun loadsEachRankListWithItsVideos() = runBlocking {
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }

        val viewModel = RankViewModel(RankStore())

        val lists = withTimeout(10_000) { viewModel.rankState.first { it is Success } } as Success
        // state is read without waiting, so it must already be Success once rankState is;
        // otherwise this cast throws.
        val names = (viewModel.state.value as Success).value as List<*>
        assertEquals(listOf("热播榜", "高分榜", "新片榜"), names)
        // The hits list, as cards, most watched first.
        val hottest = ((lists.value as List<*>).first() as List<*>).map { it as VideoCardData }
        assertEquals("少年剑心", hottest.first().name)
        // vodHits is a Long, so the expected value carries the L suffix; an Int 15000 boxed as
        // Integer would not equal it in assertEquals(Object, Object).
        assertEquals(15000L, hottest.first().vodHits)
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
