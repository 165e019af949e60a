package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.asObservable
import app.fragment.collectors.HomeAlertJob
import app.fragment.collectors.HomeBannerLoader
import app.fragment.collectors.HomeLoadJob
import app.fragment.collectors.Uninitialized
import app.prefs.AppPreferences
import app.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeViewModel(
    val repository: ContentRepository,
    val preferences: AppPreferences
) : ViewModel() {
    val _banner = MutableStateFlow<Any>(Uninitialized)
    val banner = _banner.asStateFlow()
    val _alert = MutableStateFlow<Any>(Uninitialized)
    val alert = _alert.asStateFlow()

    /**
     * This stays null until a refresh reports a result.
     */
    val _refreshState = MutableStateFlow<Boolean?>(null)
    val refreshState = _refreshState
        .asStateFlow().asObservable()

    init {
        // The alert loads only once here, while refresh can be called again later for content and
        // banner.
        refresh()
        viewModelScope.launch(Dispatchers.IO, block = HomeAlertJob(this, null))
    }

    fun refresh() {
        // Content and banner load as independent IO jobs, so either one may finish first.
        viewModelScope.launch(Dispatchers.IO, block = HomeLoadJob(this, null))
        viewModelScope.launch(Dispatchers.IO, block = HomeBannerLoader(this, null))
    }
}
