package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.collectors.SettingsCollector
import app.fragment.collectors.UiState
import app.fragment.collectors.Uninitialized
import app.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingViewModel(
    val settingsRepository: AppPreferences
) : ViewModel() {
    /**
     * Stays Uninitialized until the settings collector, started in init on IO, publishes a value.
     */
    val mutableSettings = MutableStateFlow<UiState>(Uninitialized.instance)
    val settings = mutableSettings.asStateFlow()

    /**
     * The latest version the update check fetched. A shared flow, so a second check that finds
     * the same version is handled again.
     */
    val versionState = MutableSharedFlow<UiState>()

    init {
        viewModelScope.launch(Dispatchers.IO) { SettingsCollector(this@SettingViewModel).run() }
    }
}
