package app.fragment.collectors

import kotlinx.coroutines.flow.FlowCollector

/**
 * Answer of the password change (user/change_pass): "修改成功" and then the screen's callback, or
 * "修改失败"; the messages go to the view model's sharedEvents.
 */
class ChangePasswordCollector(
    private val viewModel: SharedSearchViewModel,
    private val onSuccess: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel.sharedEvents.emit("修改成功")
            onSuccess()
        } else {
            viewModel.sharedEvents.emit("修改失败")
        }
    }
}
