package login

import app.register.RegisterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch

internal suspend fun registerRequest(
    scope: CoroutineScope,
    username: String,
    password: String,
    registerViewModel: RegisterViewModel,
    onFailure: () -> Unit,
    onSuccess: () -> Unit
) {
    // Each failed check cancels the calling scope and returns.
    if (username.isEmpty() || password.isEmpty() ) {
        registerViewModel.events.emit("用户名和密码不能为空")
        scope.cancel()
        return
    }
    // Both fields need at least 6 chars. When both are short, one combined message is emitted
    // instead of two; otherwise the message names only the short field.
    if (username.length < 6 && password.length < 6) {
        registerViewModel.events.emit("用户名和密码过短")
        scope.cancel()
        return
    }
    else if (username.length < 6) {
        registerViewModel.events.emit("用户名过短")
        scope.cancel()
        return
    }
    else if (password.length < 6) {
        registerViewModel.events.emit("密码过短")
        scope.cancel()
        return
    }

    // An error from the flow posts "注册发生错误" with the error and calls onFailure; the boolean
    // results go to RegisterResultCollector.
    registerViewModel.repository.requestRegister(username, password)
        .catch { registerViewModel.events.emit("注册发生错误$it"); onFailure() }
        .collect(RegisterResultCollector(registerViewModel, scope, onFailure, onSuccess))
}
