package app.fragment.collectors

import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel

/**
 * 对历史仓库的存储执行编辑
 */
suspend fun searchHotClearJob(viewModel: SearchHotViewModel) {
    val historyRepository = viewModel.historyRepository
    // Forgets the keywords of the history store and returns once that edit completes.
    historyRepository.clearKeywords()
}

/** The clear as the block the confirm button launches (ActionClickListener kind 1). */
class SearchHotClearJob(private val viewModel: SearchHotViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = searchHotClearJob(viewModel)
}
