/*
 * Builds a VideoQuery from the view model's current filter selections and the given category and
 * page values. It then runs a paging pipeline for that query and feeds the pages to the view
 * model.
 */
package app.fragment.collectors

import app.collect.ViewModelCollector
import app.model2.VideoQuery
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.paging2.PagerConfig
import app.videosource.PagingSourceFactory
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import top.calmetra.talnotia.fragment.viewmodel.NavInfoViewModel

internal class FilterLoader(
    private val viewModel: NavInfoViewModel,
    private val categoryId: Int,
    private val pageIndex: Int,
    private val pageSize: Int
) {

    internal suspend fun load() {
        // first() takes a snapshot of each selection, so later changes do not affect this load.
        val vodClass = viewModel.vodClassState.first()
        val area = viewModel.areaState.first()
        val lang = viewModel.langState.first()
        val year = viewModel.yearState.first()
        val order = viewModel.orderState.first()

        val filter = VideoQuery(
            categoryId,
            pageIndex,
            pageSize,
            vodClass,
            area,
            lang,
            year,
            order
        )

        val repository = viewModel.dataSource
        val configuration = PagerConfig()
        // The pager gets a new source instance each time; its cache lives as long as this load,
        // which the next load cancels.
        coroutineScope {
            val pagingData = Pager(configuration) { PagingSourceFactory(repository, filter) }.flow.cachedIn(this)
            // coroutineScope waits for this collect and for the sharing job that cachedIn starts,
            // so load() returns only after both finish.
            pagingData.collect(ViewModelCollector(14, viewModel))
        }
    }

}
