package app.fragment.collectors

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.paging.PagingData
import androidx.paging.map
import app.model2.VideoItemData
import kotlinx.coroutines.flow.map
import app.paging.CollectPagingSource
import top.calmetra.talnotia.fragment.viewmodel.CollectInfoViewModel

suspend fun loadCollectInfo(viewModel: CollectInfoViewModel, params: () -> CollectPagingSource) {
    // cachedIn keeps loaded pages in viewModelScope; the cached flow never completes, so collect
    // suspends until cancelled.
    // Each page set goes to the view model's state, which the page's list shows.
    // Each favourite becomes the row item the list binds (TopicListAdapter: VideoItemData).
    Pager(r1.e1_2()) { params() }.flow
        .map { page -> page.map { VideoItemData(it.videoId, it.name, it.pic, it.remarks) } }
        .cachedIn(viewModel.viewModelScope)
        .collect { viewModel._state.value = it as PagingData<Any> }
}

/** The page load as the block the view model launches (the continuation is unused). */
class CollectInfoLoadCoroutine(
    private val viewModel: CollectInfoViewModel,
    private val params: () -> CollectPagingSource,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadCollectInfo(viewModel, params)
}
