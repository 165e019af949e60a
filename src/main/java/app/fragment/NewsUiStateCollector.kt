package app.fragment

/**
 * Each load-state emission goes to SearchFragmentCollector, kind 3.
 */
internal suspend fun SearchFragment3.`collectNewsUiState`() {
    adapter.loadStateFlow.collect(SearchFragmentCollector(3, this))
}
