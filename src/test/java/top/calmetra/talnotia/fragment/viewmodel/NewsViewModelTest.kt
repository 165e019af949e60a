/*
 * Points the app at a local API server built from the stubbed catalogue, creates the news view
 * model and waits for its state to turn Success. It then checks the notice titles in server order.
 */
package top.calmetra.talnotia.fragment.viewmodel

import app.repository.ContentRepository
import app.fragment.collectors.Success
import app.network.model.TopNotice
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The news job's load: the notices (index/top_notice) reach the news view model's state. */
@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {
    @Test
    fun loadsTheNoticesFromTheServer() = runBlocking {
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }

        val viewModel = NewsViewModel(ContentRepository())

        // first() skips any earlier states and suspends until a Success arrives; if none arrives
        // within ten seconds, withTimeout fails the test instead of letting it hang.
        val state = withTimeout(10_000) { viewModel.state.first { it is Success } } as Success
        assertEquals(listOf("本地服务已启动", "新增动漫分类"), (state.value as List<*>).map { (it as TopNotice).title })
    }

    private companion object {
        /**
         * Started on the first call to settings(); later reads in this class reuse the running
         * server.
         */
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
