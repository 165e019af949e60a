package app.loginvm

import kotlinx.coroutines.CoroutineScope
import login.loginRequest
import top.calmetra.talnotia.dialog.viewmodel.LoginViewModel

/** The log-in the sheet's button starts: runs loginRequest in the scope it is launched in. */
class LoginTask(
    private val username: String,
    private val password: String,
    private val viewModel: LoginViewModel,
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loginRequest(scope, username, password, viewModel, onFailure, onSuccess)
    }
}
