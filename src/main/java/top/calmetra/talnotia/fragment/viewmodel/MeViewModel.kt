package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaRepository
import app.flow.asObservable
import app.fragment.collectors.MineInfoAlertLoader
import app.fragment.collectors.MineInfoLoader
import app.fragment.collectors.SearchLoader
import app.fragment.collectors.Uninitialized
import app.fragment.collectors.UserStateCollector
import app.prefs.AppPreferences
import app.repository.Cancelable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MeViewModel(
    val cancelable: Cancelable,
    val preferences: AppPreferences,
    val mediaRepository: MediaRepository,
    val settings: AppPreferences
) : ViewModel() {
    /**
     * A user counts as logged in only when the stored token is non-empty and the id is not -1.
     * first() reads one snapshot and suspends until the flow emits.
     */
    suspend fun checkLoggedIn(): Boolean =
        preferences.userDataFlow().first().let {
            it.token != "" && it.id != -1
        }

    val _profile = MutableStateFlow<Any>(Uninitialized)
    val profile = _profile.asStateFlow()
    val _history = MutableStateFlow<Any>(Uninitialized)
    val history = _history.asStateFlow()
    val _collect = MutableStateFlow<Any>(Uninitialized)
    val collect = _collect.asStateFlow()

    /**
     * This is null until UserStateCollector reports the login state.
     */
    val _loginState = MutableStateFlow<Boolean?>(null)
    val loginState = _loginState.asStateFlow().asObservable()

    init {
        // Four independent loaders start once on IO. viewModelScope uses a SupervisorJob, so one
        // failing loader does not cancel the rest.
        viewModelScope.launch(Dispatchers.IO, block = SearchLoader(this, null))
        viewModelScope.launch(Dispatchers.IO, block = MineInfoLoader(this, null))
        viewModelScope.launch(Dispatchers.IO, block = MineInfoAlertLoader(this, null))
        viewModelScope.launch(Dispatchers.IO, block = UserStateCollector(this, null))
    }
}
