package app.fragment.collectors

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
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

/** The home sections with their videos (GET index/video), one of which the section page lists. */
private fun app.repository.ContentRepository.loadCollectList() = indexVideos().flowOn(dispatcher)
