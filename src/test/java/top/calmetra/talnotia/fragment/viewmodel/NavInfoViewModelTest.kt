package top.calmetra.talnotia.fragment.viewmodel

import android.os.Looper
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.di.NavDataSource
import app.model2.VideoItemData
import app.repository.CollectRepository
import java.io.File
import app.model2.FilterType
import app.model2.NavData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The category browser's grid: a category's videos (video/query), newest first, reach the view model's pages. */
@RunWith(RobolectricTestRunner::class)
class NavInfoViewModelTest {
    @Test
    fun loadsTheVideosOfTheCategory() = runBlocking {
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val viewModel = NavInfoViewModel(NavDataSource(CollectRepository()))

        // The state before the load is read first: the load sets it from an IO thread, which may
        // be done before this line.
        val empty = viewModel.state.value
        viewModel.loadPage(1)
        assertEquals(listOf("星河远航", "笑到最后", "疾速追击"), withTimeout(10_000) { namesOf(viewModel, empty) })
    }

    /** A filter row's choice (area 大陆) loads the category's first page again with that filter. */
    @Test
    fun aChosenFilterReloadsTheGridWithIt() = runBlocking {
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val viewModel = NavInfoViewModel(NavDataSource(CollectRepository()))
        val empty = viewModel.state.value
        viewModel.loadPage(1)
        assertEquals(3, withTimeout(10_000) { namesOf(viewModel, empty) }.size)

        val unfiltered = viewModel.state.value
        viewModel.loadFilter(NavData(FilterType.Area, listOf("大陆", "美国", "日本")), "大陆")

        assertEquals("大陆", viewModel.areaState.value)
        assertEquals(listOf("笑到最后"), withTimeout(10_000) { namesOf(viewModel, unfiltered) })
    }

    /** The names on the first page the view model holds once it replaces previous. */
    private suspend fun namesOf(viewModel: NavInfoViewModel, previous: Any): List<String?> = coroutineScope {
        while (viewModel.state.value === previous) { shadowOf(Looper.getMainLooper()).idle(); delay(50) }
        val presenter = object : PagingDataPresenter<Any>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {}
        }
        val job = launch { presenter.collectFrom(viewModel.state.value) }
        while (presenter.snapshot().items.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); delay(50) }
        job.cancel()
        presenter.snapshot().items.map { (it as VideoItemData).name }
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
