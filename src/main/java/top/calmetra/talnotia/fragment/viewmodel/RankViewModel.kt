package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.collectors.RankRefreshJob
import app.fragment.collectors.Uninitialized
import app.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RankViewModel(
    val preferences: AppPreferences
) : ViewModel() {
    val _top = MutableStateFlow<Any>(Uninitialized.instance)
    val top = _top.asStateFlow()
    val _week = MutableStateFlow<Any>(Uninitialized.instance)
    val week = _week.asStateFlow()
    /**
     * There is no replay, so an event sent before a collector subscribes is dropped.
     */
    val _events = MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()

    init {
        // RankRefreshJob runs once at construction. top and week stay Uninitialized until it
        // writes them.
        viewModelScope.launch(Dispatchers.IO, block = RankRefreshJob(this, null))
    }
}
