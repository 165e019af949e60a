package app.fragment.collectors

import K5.H_2
import app.talnotia.ui.EventCollector
import app.logging.FlowUtils
import kotlinx.coroutines.flow.Flow
import top.calmetra.talnotia.fragment.viewmodel.SearchViewModel

/**
 * Loader for the keyword flow of the search screen.
 */
class SearchResultsLoader(private val viewModel: SearchViewModel) {

    suspend fun run() {
        val repository = viewModel.keywordRepository
        val getList = repository
        // search: the video types (GET video/types) name the result tabs
        val x = FlowUtils.withDispatcher(getList.getVideoTypes(), getList.dispatcher) as Flow<*>
        // The number 8 is passed on to the catch block as given.
        val collector = L_ViewModelEventCollector2(viewModel, null, 8)
        H_2(x, collector).collect(
            EventCollector(18, viewModel)
        )
    }
}
