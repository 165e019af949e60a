package app.download2

import app.fragment.collectors.FailResult
import app.fragment.collectors.Success
import kotlinx.coroutines.flow.Flow

/**
 * Collects a load state: a Success hands its value to handleEvent, a FailResult its error to
 * onError (by default nothing: the screen shows the error elsewhere); the states before a result
 * are left to the screen's loading view.
 */
suspend fun Flow<Any?>.collectResult(onError: (Any?) -> Unit = {}, handleEvent: (Any?) -> Unit) {
    collect { state ->
        when (state) {
            is Success -> handleEvent(state.value)
            is FailResult -> onError(state.error)
        }
    }
}
