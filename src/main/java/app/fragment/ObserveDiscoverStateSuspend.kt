package app.fragment

import app.download2.collectState
import app.fragment.common.DiscoverInitState
import kotlinx.coroutines.CoroutineScope

class ObserveDiscoverStateSuspend(
    val owner: DiscoverFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.viewModel.value.state
        val onLoading = DiscoverInitState(3, owner)
        // Error and success share one handler class: kind 0 handles errors, and any other value
        // handles success.
        val onError = DiscoverResultHandler(owner, 0)
        val onSuccess = DiscoverResultHandler(owner, 1)
        collectState(
            state,
            onLoading = onLoading,
            onError = onError,
            onSuccess = onSuccess
        )
    }
}
