package app.ext

import androidx.lifecycle.LifecycleOwner
import app.download2.RequestRunner
import app.fragment.collectors.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Runs a screen's collecting job on its lifecycle (RequestRunner.launchOnView). */
fun LifecycleOwner.safeLaunch(block: suspend CoroutineScope.() -> Unit): Job =
    RequestRunner.launchOnView(this, block)

/** Collects a screen state: each Success hands its value to onSuccess; other states are skipped. */
suspend fun Flow<*>.collectState(onSuccess: (Any?) -> Unit) {
    collect { if (it is Success) onSuccess(it.value) }
}

/** Collects a screen's events: each Success hands its value to onSuccess; other events are skipped. */
suspend fun Flow<*>.collect(onSuccess: (Any?) -> Unit) {
    collect { if (it is Success) onSuccess(it.value) }
}

/**
 * Collects a screen state: each Success hands its value to onSuccess, each FailResult its error to
 * onFailure; other states are skipped.
 */
suspend fun Flow<*>.collectState(onFailure: (Throwable?) -> Unit, onSuccess: (Any?) -> Unit) {
    collect {
        when (it) {
            is Success -> onSuccess(it.value)
            is app.fragment.collectors.FailResult -> onFailure(it.error)
        }
    }
}
