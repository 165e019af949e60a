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
     * Any emission is treated as success; a log-in's token and user id are kept in the user store.
     */
    override suspend fun emit(value: LoginData?) {
        if (value != null) viewModel.repository.session.saveLogin(value.uuid, value.token)
        viewModel.events.emit("登录成功")
        // The callback is launched on Main in scope, so it never starts once scope is cancelled.
        scope.launch(Dispatchers.Main) { lambda() }
    }
}
