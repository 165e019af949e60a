package app.fragment

/**
 * Appends each successful result to searchAdapter and suspends while results is being collected.
 */
private suspend fun SearchFragment3.collectSearch() {
    val viewModel = searchViewModel.value
    viewModel.results.collectFlow(
        onSuccess = {
            searchAdapter.add(it)
        }
    )
}
