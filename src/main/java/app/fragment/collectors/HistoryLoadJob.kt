package app.fragment.collectors

import app.talnotia.ui.EventCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import top.calmetra.talnotia.fragment.viewmodel.HistoryViewModel

/**
 * 历史记录加载脚本
 */
suspend fun historyLoadJob(viewModel: HistoryViewModel, callback: Function1<*, *>) {
    // 获取当前用户信息
    val repository = viewModel.historyRepository
    // first() reads one snapshot of the user data, so a later login does not restart this load.
    val userdata = repository.userDataFlow().first()
    val userId = userdata.id
    val token = userdata.token

    // token 为空或 userId 为 -1 时不加载
    val isLoggedIn = token != "" && userId != -1
    // An empty token or a userId of -1 counts as logged out, and nothing is emitted.
    if (!isLoggedIn) return

    // GET user/clear_history with the user's token headers, on the repository's dispatcher.
    val taskStore = viewModel.taskStore
    val stream = taskStore.clearHistory(token, userId).flowOn(taskStore.dispatcher)

    stream.collect(EventCollector(12, callback))
    // The open list loads again from the server.
    viewModel.refreshHistory()
}

/** The clear job as the block the history screen's dialog launches (callback: the snackbar). */
class HistoryLoadJob(
    private val viewModel: HistoryViewModel,
    private val callback: Function1<*, *>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = historyLoadJob(viewModel, callback)
}
