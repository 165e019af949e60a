/*
 * Fetches the search-info setting, passes it with SearchErrorHandler kind 2 to K5.H_2, casts the
 * result to a flow of advert lists and collects it into SearchInfoCollector.
 */
package app.fragment.collectors

import app.model2.RequestType
import app.network.model.AdvertData
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel

/**
 * 搜索资讯数据加载脚本
 * 链路: settingFlow(SearchInfo) → SearchErrorHandler → SearchInfoCollector
 */
suspend fun searchInfoLoadJob(viewModel: SearchHotViewModel) {
    val request = viewModel.settingsRepository.settingFlow(RequestType.SearchInfo)
    val errorHandler = SearchErrorHandler(viewModel, null, 2)
    val boundary = K5.H_2(request, errorHandler) as kotlinx.coroutines.flow.Flow<List<AdvertData>>
    boundary.collect(SearchInfoCollector(viewModel))
}
