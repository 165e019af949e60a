/*
 * Holds two UI states, both starting as LoadingResult and exposed as read-only StateFlow views.
 * Its account data comes from NavInfoLoader.
 */
package app.fragment.collectors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class NavInfoStore(
    internal val repository: AppPreferences
) : ViewModel() {

    internal val primaryMutable = MutableStateFlow<UiState>(LoadingResult())
    internal val primaryState = primaryMutable.asStateFlow()

    internal val secondaryMutable = MutableStateFlow<UiState>(LoadingResult())
    internal val secondaryState = secondaryMutable.asStateFlow()

    init {
        // Launched from init, so loading begins as soon as the store is constructed, before any
        // observer subscribes.
        viewModelScope.launch(Dispatchers.IO) {
            NavInfoLoader(owner = this@NavInfoStore).load()
        }
    }

}
