package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.NavDataSource
import app.fragment.collectors.FilterLoader
import app.fragment.collectors.NavFilterReference
import app.model2.NavData
import app.media.MediaServiceHub
import app.model2.VideoSort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NavInfoViewModel(val dataSource: NavDataSource) : ViewModel() {
    var categoryId: Int = 0
    val _state = MutableStateFlow(MediaServiceHub.createDefaultState())
    val state = _state.asStateFlow()

    val _area = MutableStateFlow<String?>(null)
    val _year = MutableStateFlow<String?>(null)
    val _lang = MutableStateFlow<String?>(null)
    val _order = MutableStateFlow<String?>(null)
    val _sort = MutableStateFlow<VideoSort>(VideoSort.Time)
    // browse2: the filters under the names the panels and the loader use
    val vodClassState = MutableStateFlow<String?>(null)
    val areaState = _area
    val langState = _lang
    val yearState = _year
    val orderState = _sort
    /**
     * pageIndex is fixed at 1, so loadPage always asks for the first page of 20 items.
     */
    val pageIndex = 1
    val pageSize = 20
    private var loadJob: Job? = null

    /**
     * A filter row's choice (browse): the row's type names the filter (class, area, lang, year or
     * order, as NavFilterReference maps them), then the category's first page loads again with it.
     */
    fun loadFilter(row: NavData, value: String?) {
        NavFilterReference(row.type.ordinal, this)(value)
        loadPage(categoryId)
    }

    fun loadPage(categoryId: Int) {
        // The category is stored before loading, so later reads see the category of the latest
        // request.
        this.categoryId = categoryId
        loadJob?.cancel()
        loadJob = viewModelScope.launch(
            Dispatchers.IO
        ) { FilterLoader(this@NavInfoViewModel, categoryId, pageIndex, pageSize).load() }
    }
}
