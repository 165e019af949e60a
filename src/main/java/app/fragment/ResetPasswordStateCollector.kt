package app.fragment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ResetPasswordStateCollector(
    private val fragment: ResetPasswordFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        // The store's state goes to SharedSearchCollector. collect suspends until the flow ends or
        // this coroutine is cancelled.
        viewModel.store.stateFlow.collect(
            SharedSearchCollector(1, fragment)
        )
    }
}
