/*
 * Reloads a category's collection only for a signed-in user. It reads the current user once, then
 * collects with LoginCollector, or posts a snackbar message.
 */
package app.fragment.collectors

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import observers.LoginCollector
import top.calmetra.talnotia.fragment.viewmodel.CollectInfoViewModel

suspend fun loginCheck(viewModel: CollectInfoViewModel, categoryId: Int) {
    val user = viewModel.preferences.currentUser().first()
    val token = user.token
    val userId = user.id

    if (token != "" && userId != -1) {
        // Failures go to runErrorHandler, which emits an error message on snackData for this view
        // model.
        viewModel.sharedRepository.loadCollectChange(token, userId, categoryId, true)
            .flowOn(viewModel.sharedRepository.dispatcher)
            .catch { runErrorHandler(viewModel, it) }
            .collect(LoginCollector(categoryId, 2, viewModel))
    } else {
        viewModel.snackData.emit("没有登录啊，我的宝")
    }
}
