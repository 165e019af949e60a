package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.collectors.RankRefreshJob
import app.fragment.collectors.Uninitialized
import app.repository.RankStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RankViewModel(
    val repository: RankStore
) : ViewModel() {
    /** The rank lists' names. */
    val _state = MutableStateFlow<Any>(Uninitialized.instance)
    val state = _state.asStateFlow()
    /** Each rank list's videos, as cards. */
    val _rankState = MutableStateFlow<Any>(Uninitialized.instance)
    val rankState = _rankState.asStateFlow()
    /**
     * There is no replay, so an event sent before a collector subscribes is dropped.
     */
    val _events = MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()

    init {
        // RankRefreshJob runs once at construction. state and rankState stay Uninitialized until it
        // writes them.
        viewModelScope.launch(Dispatchers.IO) { RankRefreshJob(this@RankViewModel).refresh() }
    }
}
