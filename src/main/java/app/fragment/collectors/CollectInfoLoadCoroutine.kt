package app.fragment.collectors

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.paging.PagingData
import app.paging.CollectPagingSource
import top.calmetra.talnotia.fragment.viewmodel.CollectInfoViewModel

suspend fun loadCollectInfo(viewModel: CollectInfoViewModel, params: CollectPagingSource) {
    // cachedIn keeps loaded pages in viewModelScope; the cached flow never completes, so collect
    // suspends until cancelled.
    // Each page set goes to the view model's state, which the page's list shows.
    Pager(r1.e1_2()) { params }.flow.cachedIn(viewModel.viewModelScope)
        .collect { viewModel._state.value = it as PagingData<Any> }
}

/** The page load as the block the view model launches (the continuation is unused). */
class CollectInfoLoadCoroutine(
    private val viewModel: CollectInfoViewModel,
    private val params: CollectPagingSource,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadCollectInfo(viewModel, params)
}
