package app.fragment.collectors

import app.talnotia.ui.EventCollector
import app.download2.TaskStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.HistoryFlowBody
import top.calmetra.talnotia.fragment.viewmodel.HistoryViewModel

/**
 * 历史记录加载脚本
 */
suspend fun historyLoadJob(viewModel: HistoryViewModel, callback: Function1<*, *>) {
    // 获取当前用户信息
    val repository = viewModel.historyRepository
    // first() reads one snapshot of the user data, so a later login does not restart this load.
    val userdata = repository.userDataFlow().first()
    val userId = userdata.userId
    val token = userdata.token

    // token 为空或 userId 为 -1 时不加载
    val isLoggedIn = token != "" && userId != -1
    // An empty token or a userId of -1 counts as logged out, and nothing is emitted.
    if (!isLoggedIn) return

    // Throws ClassCastException unless taskStore is a TaskStore.
    val taskStore = viewModel.taskStore as TaskStore
    val action = HistoryFlowBody(taskStore, token, userId, null)
    val stream = flow(action).flowOn(taskStore.cache)

    stream.collect(EventCollector(12, callback))
}
