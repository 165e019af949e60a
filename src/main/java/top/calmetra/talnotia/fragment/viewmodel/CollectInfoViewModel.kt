package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.CollectDataSource
import app.fragment.collectors.CollectInfoLoadCoroutine
import app.media.MediaServiceHub
import app.paging.CollectPagingSource
import app.prefs.AppPreferences
import app.repository.Cancelable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CollectInfoViewModel(
    val dataSource: CollectDataSource,
    val cancelable: Cancelable,
    val preferences: AppPreferences
) : ViewModel() {
    val _state = MutableStateFlow(MediaServiceHub.createDefaultState())
    val state = _state.asStateFlow()
    /**
     * With no replay, events emitted while nothing is collecting are dropped.
     */
    val _events = MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()

    /**
     * -1 means no collection is chosen yet, and refreshCollect does nothing until it is set.
     */
    var currentId: Int = -1

    fun refreshCollect() {
        val id = currentId
        if (id == -1) return
        // The favourites of this type; the session's token and id are read at each page load.
        val pagingSource = { CollectPagingSource(dataSource, id) }
        viewModelScope.launch(Dispatchers.IO, block = CollectInfoLoadCoroutine(this, pagingSource, null))
    }

    // data
    /** The favourite type this page lists (the screen sets it from its typeId argument). */
    var type: Int
        get() = currentId
        set(value) { currentId = value }
    val paginationFlow get() = state
    val sharedRepository get() = cancelable
    val snackData get() = _events
}
