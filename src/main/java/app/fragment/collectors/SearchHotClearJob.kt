package app.fragment.collectors

import history.HistoryEdit
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel

/**
 * 对历史仓库的存储执行编辑
 */
suspend fun searchHotClearJob(viewModel: SearchHotViewModel) {
    val historyRepository = viewModel.historyRepository
    // Applies HistoryEdit(2, null) to the history store and returns once that call completes.
    e2.b_2.p(historyRepository.store, HistoryEdit(2, null))
}
