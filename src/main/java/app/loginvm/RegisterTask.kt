package app.loginvm

import app.register.RegisterViewModel
import kotlinx.coroutines.CoroutineScope
import login.registerRequest

/** The registration the register sheet's button starts: runs registerRequest in its scope. */
class RegisterTask(
    private val username: String,
    private val password: String,
    private val viewModel: RegisterViewModel,
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        registerRequest(scope, username, password, viewModel, onFailure, onSuccess)
    }
}
