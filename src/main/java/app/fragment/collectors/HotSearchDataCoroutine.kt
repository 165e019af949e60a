package app.fragment.collectors

import flows.MappedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel

suspend fun loadHotSearchData(viewModel: SearchHotViewModel) {
    // Mapping runs on the store's dispatcher; handler and collector both take 1, unlike the remote
    // hot list.
    val store = viewModel.localStore
    // Hot searches kept in the local data store
    MappedFlow(store.dataStore.data, 14)
        .flowOn(store.dispatcher)
        .catch(SearchHotErrorHandler(viewModel, null, 1))
        .collect(SearchHotCollector(viewModel, 1))
}
