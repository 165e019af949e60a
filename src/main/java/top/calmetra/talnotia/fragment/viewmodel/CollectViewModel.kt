package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.collectors.CollectLoadJob
import app.fragment.collectors.Uninitialized
import app.api.DanmakuApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CollectViewModel(val danmakuApi: DanmakuApi) : ViewModel() {
    val _state = MutableStateFlow<Any>(Uninitialized.instance)
    val state = _state.asStateFlow()

    init {
        // The data loads once on IO. state stays Uninitialized until CollectLoadJob writes it.
        viewModelScope.launch(Dispatchers.IO, block = CollectLoadJob(this, null))
    }

    // data
    /** The favourites' type tabs ("全部" first), as the load job sets them and the screen shows them. */
    val titleState get() = _state
    val uiState get() = state
}
