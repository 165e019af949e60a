/*
 * Builds the discover page's flow from a DiscoverFlowBody over the view model's preferences, then
 * collects it into an EventCollector bound to the view model.
 */
package app.fragment.collectors

import app.talnotia.ui.EventCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.DiscoverFlowBody
import top.calmetra.talnotia.fragment.viewmodel.DiscoverViewModel

/**
 * 发现页数据加载脚本
 */
suspend fun discoverLoadJob(viewModel: DiscoverViewModel) {
    // 发现页数据：在 appPreferences 的调度器上拉取
    val service = viewModel.preferences
    val action = DiscoverFlowBody(service, null)
    // flowOn moves only the body's work onto the preferences' dispatcher; collection stays in the
    // caller's context.
    val stream = flow(action).flowOn(service.dispatcher)

    // 附加 ViewModel 回调后收集
    val request = K5.H_2(stream, L_ViewModelEventCollector2(viewModel, null, 3))
    request.collect(EventCollector(11, viewModel))
}
