/*
 * Holds one state flow, starting as Uninitialized, that discoverLoadJob receives through this view
 * model. Construction runs loadData once, and the screen may call it again.
 */
package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.collectors.discoverLoadJob
import app.fragment.collectors.Uninitialized
import app.repository.CommonStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DiscoverViewModel(val preferences: CommonStore) : ViewModel() {
    val _state = MutableStateFlow<Any>(Uninitialized.instance)
    val state = _state.asStateFlow()

    init {
        loadData()
    }

    fun loadData() {
        // Each call launches a new IO job and does not cancel earlier ones, so two loads may run
        // at once.
        viewModelScope.launch(Dispatchers.IO) { discoverLoadJob(this@DiscoverViewModel) }
    }
}
