/*
 * Sends the keyword and the current avatar value to repository.search for the stored user.
 * ProfileUpdateResultCollector reports and stores the outcome, and failures become a message
 * through kind 2.
 */
package app.fragment.collectors

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel

class ProfileSaveJob(
    private val viewModel: ProfileViewModel,
    private val keyword: String
) {
    suspend fun save() {
        val token = viewModel.userStore.token().first()
        val userId = viewModel.userStore.userId().first()
        // Without a token, or with id -1, it returns silently and shows nothing.
        if (token == "" || userId == -1) {
            return
        }
        // An empty keyword is sent as null.
        val searchKeyword = keyword.takeIf { it.isNotEmpty() }
        // Any avatar state other than Success gives null for sortSelect.
        val sortSelect = (viewModel.avatarState.first() as? Success)?.value as String?
        viewModel.repository.search(token, userId, sortSelect, searchKeyword)
            .catch { ProfileErrorHandler(viewModel, 2).handleError(it) }
            .collect(ProfileUpdateResultCollector(viewModel, searchKeyword, sortSelect))
    }
}
