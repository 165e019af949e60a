package app.fragment.collectors

import kotlinx.coroutines.flow.flowOn
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel

suspend fun loadHotSearchData(viewModel: SearchHotViewModel) {
    // Handler and collector both take 1, unlike the remote hot list.
    // search: the recent searches kept on the device (MediaRepository, DataStore search_history)
    K5.H_2(viewModel.historyRepository.keywords()
        .flowOn(kotlinx.coroutines.Dispatchers.IO),
        SearchErrorHandler(viewModel, null, 1))
        .collect(SearchHotCollector(viewModel, 1))
}
