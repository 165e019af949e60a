package errors

import app.fragment.collectors.FailResult
import kotlinx.coroutines.flow.MutableSharedFlow

/** Puts a failed load into the view model's state (or event) flow as a FailResult. */
suspend fun reportError(error: Throwable, state: MutableSharedFlow<in FailResult>) = state.emit(FailResult(error))
