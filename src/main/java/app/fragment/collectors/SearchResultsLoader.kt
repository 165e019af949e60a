package app.fragment.collectors

import K5.H_2
import K5.l_2
import app.talnotia.ui.EventCollector
import app.logging.FlowUtils
import app.repository.KeywordRequest
import kotlinx.coroutines.flow.Flow
import top.calmetra.talnotia.fragment.viewmodel.SearchViewModel

/**
 * Loader for the keyword flow of the search screen.
 */
class SearchResultsLoader(private val viewModel: SearchViewModel) {

    suspend fun run() {
        val repository = viewModel.keywordRepository
        val getList = repository
        val fetchAction = KeywordRequest(getList, null)
        val x = FlowUtils.withDispatcher(l_2(fetchAction), getList.dispatcher) as Flow<*>
        // The number 8 is passed on to SearchErrorHandler as given.
        val collector = SearchErrorHandler(viewModel, null, 8)
        H_2(x, collector).collect(
            EventCollector(18, viewModel)
        )
    }
}
