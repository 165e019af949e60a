package paging

import app.fragment.collectors.StateFlowViewModel
import app.fragment.collectors.Success
import app.model2.VideoItemData
import app.network.model.IndexVideo
import kotlinx.coroutines.flow.FlowCollector

/**
 * A home section's page (CategoryFragment, opened from the section's "more" with its id): from the
 * home sections it picks the one with that id; its name goes to the page's title (retryState) and
 * its videos to the list (loadState). A section that is no longer there gives an empty list.
 */
class PagingCollector(private val sectionId: Int, private val viewModel: StateFlowViewModel) : FlowCollector<List<IndexVideo>> {
    override suspend fun emit(value: List<IndexVideo>) {
        val section = value.firstOrNull { it.id == sectionId }
        if (section != null) viewModel.retryState.value = Success(section.name)
        viewModel.loadState.value = Success(section?.vList.orEmpty().map { VideoItemData(it.videoId, it.name, it.pic, it.remarks) })
    }
}
