package app.fragment.collectors

import app.talnotia.ui.EventCollector
import top.calmetra.talnotia.fragment.viewmodel.HistoryViewModel

/**
 * 历史记录监听脚本
 */
suspend fun historyObserveJob(viewModel: HistoryViewModel) {
    // 分页数据流，缓存在 ViewModel 的作用域中
    val getHistory = f4.b_2(r1.e1_2(), androidx.lifecycle.X_2(18, viewModel)).a
    val scope = e2.b_2.v(viewModel)
    val cached = G0.f_2.H(getHistory, scope)

    // cached.b is collected instead of getHistory, so collection goes through the copy held in the
    // view model's scope.
    cached.b.collect(EventCollector(13, viewModel))
}

/** The observe job as the block the view model launches (the continuation is unused). */
class HistoryObserveJob(
    private val viewModel: HistoryViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = historyObserveJob(viewModel)
}
