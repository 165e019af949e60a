package app.fragment.collectors

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.time.Duration.Companion.seconds
import repository.ContentRepositoryImpl
import repository.SearchFlowBody
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel

/**
 * 搜索热点关键词收集器：每个关键词延迟 1 秒后发起搜索，结果交给 SearchHotCollector
 */
class SearchHotKeywordCollector(
    private val viewModel: SearchHotViewModel
) : FlowCollector<String> {

    private suspend fun handleKeyword(keyword: String) {
        // Each keyword waits one second, and emit returns only after its search has been fully
        // collected.
        delay(1.seconds)
        // Throws ClassCastException unless danmakuApi is a ContentRepositoryImpl.
        val service = viewModel.danmakuApi as ContentRepositoryImpl
        val searchBody = SearchFlowBody(service, keyword, null)
        flow(searchBody).flowOn(service.scheduler).collect(SearchHotCollector(viewModel, 2))
    }

    override suspend fun emit(value: String) { handleKeyword(value) }
}
