/*
 * Exposes two read-only state flows that start as Uninitialized. Construction launches loadAll on
 * the IO dispatcher with this view model, which holds the mutable flows. The job belongs to
 * viewModelScope and is cancelled when the view model is cleared.
 */
package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.collectors.loadAll
import app.fragment.collectors.Uninitialized
import app.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AllViewModel(val repository: ContentRepository) : ViewModel() {
    val _state = MutableStateFlow<Any>(Uninitialized.instance)
    val state = _state.asStateFlow()
    val _items = MutableStateFlow<Any>(Uninitialized.instance)
    val items = _items.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) { loadAll(this@AllViewModel) }
    }
}
