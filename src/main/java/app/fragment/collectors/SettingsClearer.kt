package app.fragment.collectors

import top.calmetra.talnotia.fragment.viewmodel.SettingViewModel

/**
 * Clearer for Settings: logs out on this device, the user store back to logged out.
 */
class SettingsClearer(private val viewModel: SettingViewModel) {

    suspend fun run() {
        // The two edits run in order on the same store; the second starts after the first call
        // returns: the user (id and token), then their nickname and avatar.
        viewModel.settingsRepository.clearLogin()

        viewModel.settingsRepository.clearProfile()
    }
}
