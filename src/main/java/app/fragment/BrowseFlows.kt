package app.fragment

import app.fragment.collectors.FailResult
import app.fragment.collectors.Success
import kotlinx.coroutines.flow.Flow

/**
 * Collects a screen's load state: a Success hands its value to onSuccess, a FailResult its error to
 * onError; the states before a result (not loaded yet, loading) are left to the screen's loading view.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> Flow<Any?>.collectFlow(
    onError: suspend (Throwable) -> Unit,
    onSuccess: suspend (T) -> Unit,
) {
    collect { state ->
        when (state) {
            is Success -> onSuccess(state.value as T)
            is FailResult -> onError(state.error)
        }
    }
}
