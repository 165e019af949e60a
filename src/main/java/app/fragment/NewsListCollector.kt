package app.fragment

import app.fragment.collectors.CachedStateViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SearchFragment3.`collectNewsList`() {
    // The cast throws unless the search view model is a CachedStateViewModel.
    val viewModel = searchViewModel.value as CachedStateViewModel
    viewModel.stateFlow.collectLatest(PagingDataSubmitter(1, adapter))
}
