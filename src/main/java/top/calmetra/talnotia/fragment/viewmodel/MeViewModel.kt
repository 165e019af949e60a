package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaRepository
import app.fragment.collectors.FailResult
import app.fragment.collectors.UiState
import app.model2.InfoKind
import app.repository.CommonStore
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
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MeViewModel(
    val cancelable: Cancelable,
    val preferences: AppPreferences,
    val mediaRepository: MediaRepository,
    val settings: CommonStore
) : ViewModel() {
    /**
     * A user counts as logged in only when the stored token is non-empty and the id is not -1.
     * first() reads one snapshot and suspends until the flow emits.
     */
    suspend fun checkLoggedIn(): Boolean =
        preferences.userDataFlow().first().let {
            it.token != "" && it.id != -1
        }

    val _profile = MutableStateFlow<Any>(Uninitialized.instance)
    val profile = _profile.asStateFlow()
    val _history = MutableStateFlow<Any>(Uninitialized.instance)
    val history = _history.asStateFlow()
    val _collect = MutableStateFlow<Any>(Uninitialized.instance)
    val collect = _collect.asStateFlow()

    /**
     * This is null until UserStateCollector reports the login state.
     */
    val _loginState = MutableStateFlow<Boolean?>(null)
    val loginState = _loginState.asStateFlow()


    // The names the page's jobs use for the stores above.
    /** The stored user (id, token) the history strip is asked for. */
    val userStore: AppPreferences get() = preferences
    /** The user repository: user/history_list. */
    val requestStore: Cancelable get() = cancelable
    /** The user repository: user/info. */
    val userRepository: Cancelable get() = cancelable
    /** The user record and profile the user info is stored into. */
    val settingsRepository: AppPreferences get() = preferences
    /** The adverts already shown (ids kept in the preferences). */
    val repository: AppPreferences get() = preferences
    /** The page's adverts (app/advert): the banner (MineInfo) and the alert (MineInfoAlert). */
    val infoSource: CommonStore get() = settings

    /** The user's info: LoadingResult when logged out, Success(UserInfoData) or FailResult. */
    @JvmField
    val userState = MutableStateFlow<UiState>(Uninitialized.instance)
    val userInfoState get() = userState
    /** The banner advert shown: Success(AdvertData) or FailResult. */
    @JvmField
    val messageState = MutableStateFlow<UiState>(Uninitialized.instance)
    val advertState get() = messageState
    /** The six-item history strip: Success(list of history items) or FailResult. */
    @JvmField
    val historyState = MutableStateFlow<UiState>(Uninitialized.instance)
    val messages get() = historyState
    /** Unit once the page's alert adverts are non-empty, null when there are none. */
    @JvmField
    val hasItems = MutableStateFlow<Unit?>(null)
    /** Each time alert adverts arrive: the page shows its interstitial. */
    val events = hasItems.filterNotNull()

    /** A failed history load. */
    fun post(state: UiState) {
        historyState.value = state
    }

    /** A failed advert load of a kind: the banner's error is kept; the alert's is dropped. */
    fun post(kind: InfoKind, error: Throwable? = null) {
        if (kind == InfoKind.MineInfo) messageState.value = FailResult(error)
    }

    // Started last, once every state above exists.
    init {
        // Four independent loaders start once on IO. viewModelScope uses a SupervisorJob, so one
        // failing loader does not cancel the rest.
        viewModelScope.launch(Dispatchers.IO) { SearchLoader(this@MeViewModel).load() }
        viewModelScope.launch(Dispatchers.IO) { MineInfoLoader(this@MeViewModel).load() }
        viewModelScope.launch(Dispatchers.IO) { MineInfoAlertLoader(this@MeViewModel).load() }
        viewModelScope.launch(Dispatchers.IO) { UserStateCollector(this@MeViewModel).run() }
    }
}
