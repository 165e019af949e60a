/*
 * Loads the user info for the stored login into userInfoState, and ProfileErrorHandler kind 0
 * writes any failure to that same state.
 */
package app.fragment.collectors

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel

class ProfileRefreshJob(
    private val viewModel: ProfileViewModel
) {
    suspend fun refresh() {
        val loginData = viewModel.userStore.loginState().first()
        val token = loginData.token
        val userId = loginData.id
        // An empty token or an id of -1 means no one is logged in, so no request is sent.
        if (token == "" || userId == -1) {
            viewModel.userInfoState.value = NotLoggedIn()
            return
        }
        viewModel.repository.userInfo(token, userId)
            .catch { ProfileErrorHandler(viewModel, 0).handleError(it) }
            .collect(ProfileCollector(viewModel, 0))
    }
}
