/*
 * Turns each emitted keyword into a suggestion request: it waits one second, fetches suggestions
 * on the API's dispatcher and hands them to SearchHotCollector kind 2.
 */
package app.fragment.collectors

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlin.time.Duration.Companion.seconds
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel

/**
 * 搜索热点关键词收集器：每个关键词延迟 1 秒后发起搜索，结果交给 SearchHotCollector
 */
class SearchHotKeywordCollector(
    private val viewModel: SearchHotViewModel
) : FlowCollector<String> {

    private suspend fun handleKeyword(keyword: String) {
        delay(1.seconds)
        // search: the suggestions for the keyword (video/search_suggest)
        val service = viewModel.danmakuApi
        service.getSuggestions(keyword).flowOn(service.dispatcher).collect(SearchHotCollector(viewModel, 2))
    }

    /**
     * emit suspends through the delay and the whole fetch, so the next keyword is not handled
     * until this one finishes.
     */
    override suspend fun emit(value: String) { handleKeyword(value) }
}
