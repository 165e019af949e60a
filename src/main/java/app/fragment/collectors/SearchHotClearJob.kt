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
