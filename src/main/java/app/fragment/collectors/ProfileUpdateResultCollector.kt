/*
 * Turns a Boolean save result into a user message and, on success, writes the changed field to the
 * user store.
 */
package app.fragment.collectors

import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel

class ProfileUpdateResultCollector(
    private val viewModel: ProfileViewModel,
    private val fieldName: String?,
    private val fieldValue: String?
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false result only shows the failure message and leaves the store unchanged.
        if (!value) {
            viewModel.messages.emit("修改失败")
            return
        }
        val profileViewModel = viewModel
        viewModel.userStore.updateProfile(fieldName, fieldValue)
        profileViewModel.messages.emit("修改成功")
    }
}
