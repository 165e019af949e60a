package app.fragment.collectors

import app.talnotia.ui.EventCollector
import kotlinx.coroutines.flow.flowOn
import top.calmetra.talnotia.fragment.viewmodel.CollectViewModel

/**
 * 收藏页数据加载脚本
 */
suspend fun collectLoadJob(viewModel: CollectViewModel) {
    // 收藏列表：在仓库的调度器上拉取数据
    val service = viewModel.danmakuApi
    // flowOn moves only the list fetch (GET video/types) onto service.dispatcher. The callbacks and
    // EventCollector(10) still run in the caller's context.
    val stream = service.getVideoTypes().flowOn(service.dispatcher)

    // 附加 ViewModel 回调后收集
    val request = K5.H_2(stream, L_ViewModelEventCollector2(viewModel, null, 2))
    request.collect(EventCollector(10, viewModel))
}

/** The load as the block the view model launches (the continuation is unused). */
class CollectLoadJob(
    private val viewModel: CollectViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collectLoadJob(viewModel)
}
