/*
 * Reads the search-alert setting flow, passes it with a ViewModelResetAction of this view model to
 * K5.H_2, and collects the result into SearchHotCollector kind 3, in the same way as the home
 * alert job.
 */
package app.fragment.collectors

import app.talnotia.ui.ViewModelResetAction
import app.model2.RequestType
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel

/**
 * 搜索页弹窗数据加载脚本
 */
suspend fun searchAlertJob(viewModel: SearchHotViewModel) {
    val service = viewModel.settingsRepository       // 设置仓库
    val action = service.settingFlow(RequestType.SearchAlert)

    val resetAction = ViewModelResetAction<Any?>(6, viewModel, null) as Function3<*, *, *, *>
    val searchAlertFlow = K5.H_2(action, resetAction)

    searchAlertFlow.collect(SearchHotCollector(viewModel, 3))
}
