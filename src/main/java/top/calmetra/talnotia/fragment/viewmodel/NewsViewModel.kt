/*
 * Holds one state flow that starts as Uninitialized. Construction launches NewsLoader with this
 * view model on the IO dispatcher, and since nothing else starts a load, it runs once per view
 * model.
 */
package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.collectors.NewsLoader
import app.fragment.collectors.Uninitialized
import app.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewsViewModel(val repository: ContentRepository) : ViewModel() {
    val _state =
        MutableStateFlow<Any>(Uninitialized.instance)
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) { NewsLoader(this@NewsViewModel).load() }
    }
}
