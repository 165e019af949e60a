package app.util

import androidx.lifecycle.LifecycleOwner
import app.download2.RequestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Launches [block] in this owner's lifecycle scope (RequestRunner.launchInScope). */
fun LifecycleOwner.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = RequestRunner.launchInScope(this, block)

/** Collects the flow, handing each value to [action]. */
suspend fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit) = collect { action(it) }
