package app.fragment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ResetPasswordStateCollector(
    private val fragment: ResetPasswordFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        // The view model's messages go to LoadStateCollector 1, which shows them. collect suspends
        // until the flow ends or this coroutine is cancelled.
        viewModel.eventsLive.collect(
            LoadStateCollector(1, fragment)
        )
    }
}
