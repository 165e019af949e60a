package app.fragment.collectors

import flows.MappedFlow
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.seconds
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel

/**
 * 搜索热点加载脚本
 * 链路: query → debounce(1s) → FlowOperator → SearchHotKeywordCollector
 */
suspend fun searchHotLoadJob(viewModel: SearchHotViewModel) {
    val query = viewModel.query
    // Only the last query after one quiet second is passed on, so fast typing starts one search
    // rather than one per change.
    val debounced = query.debounce(1.seconds)
    // Empty text asks for no suggestions.
    val boundary = MappedFlow<String>(debounced, 6)
    boundary.collect(SearchHotKeywordCollector(viewModel))
}
