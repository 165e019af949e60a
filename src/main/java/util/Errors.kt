package util

import app.fragment.collectors.FailResult
import kotlinx.coroutines.flow.MutableStateFlow

/** Puts a failed load into its state: the screen shows the error (ErrorHandlerLambda's catch). */
fun reportError(error: Throwable, state: MutableStateFlow<in FailResult>) {
    state.value = FailResult(error)
}
