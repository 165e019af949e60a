/*
 * Loads remote hot searches on the repository's dispatcher. The handler and collector both take 0,
 * where the history loader passes 1.
 */
package app.fragment.collectors

import kotlinx.coroutines.flow.flowOn
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel

suspend fun loadHotSearch(viewModel: SearchHotViewModel) {
    K5.H_2(viewModel.sharedRepository.loadHots()
        .flowOn(viewModel.sharedRepository.dispatcher),
        SearchErrorHandler(viewModel, null, 0))
        .collect(SearchHotCollector(viewModel, 0))
}
