package app.jni

import app.fragment.collectors.FailResult
import app.fragment.collectors.UiState
import kotlinx.coroutines.flow.MutableStateFlow

/** Puts a failed load into its state, for the screen to show the failure. */
fun handleFailure(throwable: Throwable, state: MutableStateFlow<UiState>) {
    state.value = FailResult(throwable)
}
