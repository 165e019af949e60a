/*
 * Stores one search keyword through the view model's history repository.
 */
package app.fragment.collectors

import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel

/**
 * 保存搜索关键词脚本
 */
suspend fun searchSaveJob(viewModel: SearchHotViewModel, keyword: String) {
    viewModel.historyRepository.addKeyword(keyword)
}
