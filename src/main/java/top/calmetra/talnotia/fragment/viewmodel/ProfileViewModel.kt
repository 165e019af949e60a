package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.collectors.ProfileRefreshJob
import app.fragment.collectors.ProfileSyncJob
import app.fragment.collectors.UiState
import app.fragment.collectors.Uninitialized
import app.prefs.AppPreferences
import app.repository.Cancelable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProfileViewModel(
    val userStore: AppPreferences,
    val repository: Cancelable
) : ViewModel() {
    /**
     * The screen's messages (the save's result, errors). With no replay, messages emitted while
     * nothing is collecting are lost.
     */
    @JvmField
    val messages = MutableSharedFlow<String>()
    /** The user's profile: NotLoggedIn, Success(UserInfoData) or FailResult. */
    @JvmField
    val userInfoState = MutableStateFlow<UiState>(Uninitialized.instance)
    /** The avatar shown and saved: the user's own, or the one picked from the list. */
    @JvmField
    val avatarState = MutableStateFlow<UiState>(Uninitialized.instance)
    /** The avatars to pick from: Success(list of image addresses) or FailResult. */
    @JvmField
    val listState = MutableStateFlow<UiState>(Uninitialized.instance)

    init {
        // Two independent IO jobs start once at construction and are cancelled together when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) { ProfileRefreshJob(this@ProfileViewModel).refresh() }
        viewModelScope.launch(Dispatchers.IO) { ProfileSyncJob(this@ProfileViewModel).sync() }
    }
}
