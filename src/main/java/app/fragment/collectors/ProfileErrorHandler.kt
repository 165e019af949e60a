package app.fragment.collectors

import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel

class ProfileErrorHandler(
    private val viewModel: ProfileViewModel,
    private val kind: Int
) {
    // 0: user info request, 1: sync request, otherwise the error is shown as a message
    suspend fun handleError(throwable: Throwable) {
        // Any kind other than 0 or 1 becomes a message, e.g. kind 2 from ProfileSaveJob.
        when (kind) {
            0 -> viewModel.userInfoState.value = FailResult(throwable)
            1 -> viewModel.listState.value = FailResult(throwable)
            else -> viewModel.messages.emit("发生错误${throwable}")
        }
    }
}
