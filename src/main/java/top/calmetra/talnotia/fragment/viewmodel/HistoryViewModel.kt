package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.collectors.HistoryObserveJob
import app.media.MediaServiceHub
import app.paging.SearchPagingSource
import app.prefs.AppPreferences
import app.repository.Cancelable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HistoryViewModel(
    val pagingSource: SearchPagingSource,
    val preferences: AppPreferences,
    val cancelable: Cancelable,
) : ViewModel() {
    val _state = MutableStateFlow(MediaServiceHub.createDefaultState())
    val state = _state.asStateFlow()

    init {
        // The job is started once at construction and cancelled when the ViewModel is cleared.
        // state starts from the shared default.
        viewModelScope.launch(Dispatchers.IO, block = HistoryObserveJob(this, null))
    }
}
