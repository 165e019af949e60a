/*
 * Shares screen-wide events and state between an activity's scenes. Search queries and flags go
 * out as SharedFlows, and each kind of window insets is kept in a StateFlow that starts
 * Uninitialized and holds a Success once it is posted. Callers post through the submit and emit
 * methods, which launch in viewModelScope, and scenes read the insets as plain Insets flows. The
 * theme and the span count are fixed at creation and are only wrapped for collection.
 */
package app.di

import androidx.core.graphics.Insets
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import app.fragment.collectors.Success
import app.fragment.collectors.Uninitialized
import app.paging.ColorThemes

class FlowViewModel : ViewModel() {

    /**
     * With no replay or buffer, a query submitted while nobody collects is dropped, and emit
     * suspends until every current collector takes it.
     */
    private val _queryEvent = MutableSharedFlow<String>()
    val queryEvent = _queryEvent.asSharedFlow()

    /**
     * The mutable source is not kept, so this always stays the default theme.
     */
    val loadingEvent = MutableStateFlow(ColorThemes.defaultTheme).asStateFlow()

    /**
     * Likewise fixed at 3, the span count that loadingState exposes.
     */
    val indexState = MutableStateFlow(3).asStateFlow()

    fun submitQuery(query: String) {
        // emit can suspend, so it runs in a coroutine that is cancelled along with the view model.
        viewModelScope.launch {
            _queryEvent.emit(query)
        }
    }

    /**
     * Follows the same no-replay rules as queryEvent, so flags posted while nobody collects are
     * lost.
     */
    private val _searchEvent = MutableSharedFlow<Boolean>()
    val searchEvent = _searchEvent.asSharedFlow()

    fun emitSearchEvent(event: Boolean) {
        viewModelScope.launch {
            _searchEvent.emit(event)
        }
    }

    /**
     * Typed Any so it can hold either the Uninitialized marker or a Success that wraps Insets.
     */
    private val _hotReadState = MutableStateFlow<Any>(Uninitialized.instance)
    val hotReadState = _hotReadState.asStateFlow()

    fun emitHotReadState(insets: Insets) {
        viewModelScope.launch {
            _hotReadState.emit(Success(insets))
        }
    }

    private val _popularState = MutableStateFlow<Any>(Uninitialized.instance)
    val popularState = _popularState.asStateFlow()

    fun emitPopularState(insets: Insets) {
        viewModelScope.launch {
            _popularState.emit(Success(insets))
        }
    }

    private val _newestState = MutableStateFlow<Any>(Uninitialized.instance)
    val newestState = _newestState.asStateFlow()

    fun emitNewestState(insets: Insets) {
        viewModelScope.launch {
            _newestState.emit(Success(insets))
        }
    }

    private val _recommendState = MutableStateFlow<Any>(Uninitialized.instance)
    val recommendState = _recommendState.asStateFlow()

    fun emitRecommendState(insets: Insets) {
        viewModelScope.launch {
            _recommendState.emit(Success(insets))
        }
    }

    private val _updateState = MutableStateFlow<Any>(Uninitialized.instance)
    val updateState = _updateState.asStateFlow()

    fun emitUpdateState(insets: Insets) {
        viewModelScope.launch {
            _updateState.emit(Success(insets))
        }
    }

    /** The theme (titleState, uiState) and the span count (loadingState), as the base scenes collect them. */
    val titleState = StateSource(loadingEvent)
    val loadingState = StateSource(indexState)
    val uiState = StateSource(loadingEvent)

    /**
     * The window insets, as the base scenes collect them: status bars (pageState), navigation
     * bars (listState), display cutout (itemState), system gestures (detailState) and IME
     * (eventState).
     */
    val pageState = insetsOf(popularState)
    val listState = insetsOf(hotReadState)
    val itemState = insetsOf(newestState)
    val detailState = insetsOf(recommendState)
    val eventState = insetsOf(updateState)

    /** The insets each Success of state holds; the Uninitialized start is skipped. */
    private fun insetsOf(state: StateFlow<Any>): Flow<Insets> = state.mapNotNull { (it as? Success)?.value as? Insets }
}
