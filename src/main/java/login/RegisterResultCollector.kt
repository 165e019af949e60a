/*
 * Turns each boolean registration result into a posted message and one of two callbacks.
 */
package login

import app.register.RegisterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class RegisterResultCollector(
    val registerViewModel: RegisterViewModel,
    val scope: CoroutineScope,
    val onFailure: () -> Unit,
    val onSuccess: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            registerViewModel.events.emit("注册失败")
            onFailure.invoke()
        } else {
            registerViewModel.events.emit("注册成功")
            // Only the success callback is launched on the main dispatcher; failure runs inline in
            // the collecting coroutine.
            scope.launch(Dispatchers.Main) { onSuccess() }
        }
    }
}
