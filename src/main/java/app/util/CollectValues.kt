package app.util

import app.fragment.collectors.Success
import app.fragment.collectors.UiState
import kotlinx.coroutines.flow.Flow

/**
 * Hands each value of flow to action: a loaded state (Success) hands on its value, other states
 * (not loaded, loading, failed) are skipped, and plain values go as they are.
 */
suspend fun collectValues(flow: Flow<Any?>, action: (Any?) -> Unit) {
    flow.collect {
        when (it) {
            is Success -> action(it.value)
            is UiState -> Unit
            else -> action(it)
        }
    }
}
