package app.fragment

import app.download2.collectState
import app.fragment.collectors.search

/**
 * Pages the results of each keyword searched into this page's list and suspends while results is being collected.
 */
private suspend fun SearchFragment3.collectSearch() {
    val viewModel = searchViewModel
    collectState(viewModel.results,
        onSuccess = {
            typeViewModel.search(it)
        }
    )
}
