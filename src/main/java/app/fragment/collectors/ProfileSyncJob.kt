package app.fragment.collectors

import kotlinx.coroutines.flow.catch
import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel

class ProfileSyncJob(
    private val viewModel: ProfileViewModel
) {
    suspend fun sync() {
        // Kind 1 sends failures to the avatar list's state, the same kind the collector uses.
        viewModel.repository.avatarUrls()
            .catch { ProfileErrorHandler(viewModel, 1).handleError(it) }
            .collect(ProfileCollector(viewModel, 1))
    }
}
