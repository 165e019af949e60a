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
) : ViewModel(), () -> SearchPagingSource {
    val _state = MutableStateFlow(MediaServiceHub.createDefaultState())
    val state = _state.asStateFlow()

    init {
        // The job is started once at construction and cancelled when the ViewModel is cleared.
        // state starts from the shared default.
        viewModelScope.launch(Dispatchers.IO, block = HistoryObserveJob(this, null))
    }

    // data
    /** The history list's pages (PagingData), as the observe job posts them and the screen shows them. */
    val resultState get() = _state
    val historyFlow get() = state
    val historyRepository get() = preferences
    val taskStore get() = cancelable

    /** The source the list pages from now; the first is the one this view model was made with. */
    private var currentSource: SearchPagingSource? = null

    /** The pager's paging source factory: a new source after each refresh. */
    override fun invoke(): SearchPagingSource {
        val source = if (currentSource == null) pagingSource else SearchPagingSource(preferences, cancelable)
        currentSource = source
        return source
    }

    /** Loads the history again from its first page (the screen does so each time it shows). */
    fun refreshHistory() {
        currentSource?.invalidate()
    }
}
