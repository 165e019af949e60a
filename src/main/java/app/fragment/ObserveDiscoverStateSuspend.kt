/*
 * Collects discoverViewModel.state and maps each result onto the screen. LoadingResult passes the
 * container and loading state to MultiStateContainer.c, FailResult sends its error to the kind 0
 * handler, and Success sends its value to the kind 1 handler.
 */
package app.fragment

import app.fragment.collectors.FailResult
import app.fragment.collectors.LoadingResult
import app.fragment.collectors.Success
import com.zy.multistatepage.MultiStateContainer
import kotlinx.coroutines.CoroutineScope

class ObserveDiscoverStateSuspend(
    val owner: DiscoverFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.discoverViewModel.state
        val onLoading = { MultiStateContainer.c(owner.requireBinding().container, owner.loadingState) }
        val onError = DiscoverResultHandler(owner, 0)
        val onSuccess = DiscoverResultHandler(owner, 1)
        // collect suspends until the flow ends or the coroutine is cancelled. Any other result
        // type matches no branch and is skipped.
        state.collect {
            when (it) {
                is LoadingResult -> onLoading()
                is FailResult -> onError(it.error)
                is Success -> onSuccess(it.value)
            }
        }
    }
}
