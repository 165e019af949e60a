/*
 * Saves one search keyword through the search view model's settings repository; run suspends until
 * that save call returns.
 */
package app.fragment.collectors

import top.calmetra.talnotia.fragment.viewmodel.SearchViewModel

/**
 * Saver for Search Keyword.
 */
class SearchKeywordSaver(
    private val viewModel: SearchViewModel,
    private val keyword: String
) {
    suspend fun run() {
        viewModel.settingsRepository.save(keyword)
    }
}
