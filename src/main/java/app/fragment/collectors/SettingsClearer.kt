package app.fragment.collectors

import app.talnotia.ui.SettingsStore
import app.viewmodel.ViewModelScopes
import app.settings.clearSettingsFirst
import app.settings.clearSettingsSecond
import top.calmetra.talnotia.fragment.viewmodel.SettingViewModel

/**
 * Clearer for Settings.
 */
class SettingsClearer(private val viewModel: SettingViewModel) {

    suspend fun run() {
        // The two edits run in order on the same store; the second starts after the first call
        // returns.
        ViewModelScopes.edit(viewModel.settingsRepository.store as SettingsStore, clearSettingsFirst(2, null))

        ViewModelScopes.edit(viewModel.settingsRepository.store as SettingsStore, clearSettingsSecond(2, null))
    }
}
