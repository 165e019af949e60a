package app.ext

import androidx.lifecycle.LifecycleOwner
import app.download2.RequestRunner
import app.fragment.collectors.StateDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Collects a flow of load states (`app.fragment.collectors.UiState`) through [StateDispatcher]:
 * a Success's value goes to [onSuccess], a FailResult's error to [onError], Uninitialized and
 * LoadingResult run [onUninitialized] and [onLoading]. Suspends until the flow ends or the caller
 * is cancelled.
 */
@Suppress("UNCHECKED_CAST")
suspend fun Flow<*>.collectState(
    onSuccess: (Any?) -> Unit = {},
    onError: (Any?) -> Unit = {},
    onUninitialized: () -> Unit = {},
    onLoading: () -> Unit = {},
) {
    (this as Flow<Any?>).collect(StateDispatcher(onSuccess, onError, onUninitialized, onLoading))
}

/** Starts block in this owner's (a scene's) lifecycle scope; it is cancelled when the owner is destroyed. */
fun LifecycleOwner.safeLaunch(block: suspend CoroutineScope.() -> Unit): Job = RequestRunner.launch(this, block)

/** Starts block in this owner's (a scene's) lifecycle scope; it is cancelled when the owner is destroyed. */
fun LifecycleOwner.launchJob(block: suspend CoroutineScope.() -> Unit): Job = RequestRunner.launch(this, block)

/** Collects a flow of load states, handing each Success's value to [onSuccess] (other states are skipped). */
suspend fun Flow<*>.collect(onSuccess: (Any?) -> Unit) = collectState(onSuccess = onSuccess)
