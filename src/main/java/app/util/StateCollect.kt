package app.util

import app.fragment.collectors.Success
import app.fragment.collectors.UiState
import app.fragment.collectors.Uninitialized
import kotlinx.coroutines.flow.Flow

/**
 * Collects a screen state until the caller's scope ends: a Success hands its value to onSuccess;
 * a loading or failed state (no value to show) runs onEmpty; Uninitialized (nothing asked yet)
 * changes nothing.
 */
suspend fun Flow<UiState>.collectOnLifecycle(onEmpty: () -> Unit, onSuccess: (Any?) -> Unit) {
    collect { state ->
        when (state) {
            is Success -> onSuccess(state.value)
            is Uninitialized -> Unit
            else -> onEmpty()
        }
    }
}
