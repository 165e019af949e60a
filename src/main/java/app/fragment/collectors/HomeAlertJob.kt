/*
 * Reads the index-alert setting flow from the settings repository, passes it with a
 * ViewModelResetAction of this view model to K5.H_2, and collects the result into HomeCollector
 * kind 0.
 */
package app.fragment.collectors

import app.talnotia.ui.ViewModelResetAction
import app.model2.RequestType
import top.calmetra.talnotia.fragment.viewmodel.HomeViewModel

/**
 * 首页弹窗数据加载脚本
 */
suspend fun homeAlertJob(viewModel: HomeViewModel) {
    val service = viewModel.settingsRepository       // 设置仓库
    val action = service.settingFlow(RequestType.IndexAlert)

    val resetAction = ViewModelResetAction<Any?>(4, viewModel, null) as Function3<*, *, *, *>
    val indexAlertFlow = K5.H_2(action, resetAction)

    indexAlertFlow.collect(HomeCollector(viewModel, 0))
}
