package app.download2

import app.fragment.collectors.Loadable
import kotlinx.coroutines.flow.Flow

/**
 * Hands each loaded value of [flow] to [onSuccess] and each failure to [onError] (none: failures
 * are passed over); Uninitialized is passed over.
 */
suspend fun <T> collectState(flow: Flow<Loadable<T>>, onError: ((Throwable) -> Unit)? = null, onSuccess: (T) -> Unit) {
    flow.collect {
        when (it) {
            is Loadable.Success -> onSuccess(it.value)
            is Loadable.Error -> onError?.invoke(it.error)
            Loadable.Uninitialized -> {}
        }
    }
}
