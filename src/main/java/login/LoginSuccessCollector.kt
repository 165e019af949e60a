package login

import app.model2.LoginData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import top.calmetra.talnotia.dialog.viewmodel.LoginViewModel

internal class LoginSuccessCollector(
    val viewModel: LoginViewModel,
    val scope: CoroutineScope,
    val lambda: () -> Unit
) : FlowCollector<LoginData?> {
    /**
     * The value is ignored, so any emission, null included, is treated as success.
     */
    override suspend fun emit(value: LoginData?) {
        viewModel.events.emit("登录成功")
        // The callback is launched on Main in scope, so it never starts once scope is cancelled.
        scope.launch(Dispatchers.Main) { lambda() }
    }
}
