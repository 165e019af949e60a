package app.fragment.collectors

import app.talnotia.ui.EventCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.CollectListFlowBody
import repository.ContentRepositoryImpl
import top.calmetra.talnotia.fragment.viewmodel.CollectViewModel

/**
 * 收藏页数据加载脚本
 */
suspend fun collectLoadJob(viewModel: CollectViewModel) {
    // 收藏列表：在仓库的调度器上拉取数据
    val service = viewModel.danmakuApi as ContentRepositoryImpl
    val action = CollectListFlowBody(service, null)
    // flowOn moves only the list fetch onto service.scheduler. The callbacks and
    // EventCollector(10) still run in the caller's context.
    val stream = flow(action).flowOn(service.scheduler)

    // 附加 ViewModel 回调后收集
    val request = K5.H_2(stream, L_ViewModelEventCollector2(viewModel, null, 2))
    request.collect(EventCollector(10, viewModel))
}
