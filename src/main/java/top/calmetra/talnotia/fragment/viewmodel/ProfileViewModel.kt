package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.collectors.ProfileRefreshJob
import app.fragment.collectors.ProfileSyncJob
import app.fragment.collectors.Uninitialized
import app.prefs.AppPreferences
import app.repository.Cancelable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileViewModel(
    val preferences: AppPreferences,
    val cancelable: Cancelable
) : ViewModel() {
    /**
     * With no replay, events emitted while nothing is collecting are lost.
     */
    val _events =
        MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()
    val _info = MutableStateFlow<Any>(Uninitialized)
    val info = _info.asStateFlow()
    val _detail =
        MutableStateFlow<Any>(Uninitialized)
    val detail = _detail.asStateFlow()
    val _extra = MutableStateFlow<Any>(Uninitialized)
    val extra = _extra.asStateFlow()

    init {
        // Two independent IO jobs start once at construction and are cancelled together when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO, block = ProfileRefreshJob(this, null))
        viewModelScope.launch(Dispatchers.IO, block = ProfileSyncJob(this, null))
    }
}
