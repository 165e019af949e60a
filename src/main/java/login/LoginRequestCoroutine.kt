package login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import top.calmetra.talnotia.dialog.viewmodel.LoginViewModel

/**
 * Reports problems through viewModel.events. A flow error posts "登录发生错误" with the error and
 * calls onFailure, and each emission goes to LoginSuccessCollector.
 */
internal suspend fun loginRequest(
    scope: CoroutineScope,
    username: String,
    password: String,
    viewModel: LoginViewModel,
    onFailure: () -> Unit,
    onSuccess: () -> Unit
) {
    // Both fields must be non-empty.
    if (username.isEmpty() || password.isEmpty()) {
        viewModel.events.emit("用户名和密码不能为空")
        // Cancels the calling scope; the request below is not sent.
        scope.cancel()
        return
    }
    viewModel.repository.requestLogin(username, password)
        .catch { viewModel.events.emit("登录发生错误$it"); onFailure() }
        .collect(LoginSuccessCollector(viewModel, scope, onSuccess))
}
