package app.fragment.collectors

import kotlinx.coroutines.flow.catch
import paging.PagingCollector

class ProfileLoadJob(
    private val viewModel: StateFlowViewModel,
    private val pageIndex: Int
) {
    /**
     * Only upstream errors reach the catch block; errors thrown while collecting still propagate.
     */
    suspend fun load() {
        viewModel.model.loadCollectList()
            .catch { FlowErrorHandler(viewModel, 5).handleError(it) }
            .collect(PagingCollector(pageIndex, viewModel))
    }
}
