package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.collectors.Loadable
import app.fragment.collectors.settingsCollector
import app.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingViewModel(
    val settingsRepository: AppPreferences
) : ViewModel() {
    /**
     * Stays Uninitialized until settingsCollector, started in init on IO, publishes a value.
     */
    val mutableSettings = MutableStateFlow<Loadable<Settings>>(Loadable.Uninitialized)
    val settings = mutableSettings.asStateFlow()
    init {
        viewModelScope.launch(Dispatchers.IO) { settingsCollector() }
    }
}
