/*
 * Feeds every event from MeFragment's view model to EventCollector 27, suspending in collect until
 * the flow ends or the coroutine is cancelled.
 */
package app.fragment

import app.talnotia.ui.EventCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MeStateCollector(
    private val fragment: MeFragment,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.events.collect(
            EventCollector(27, fragment)
        )
    }
}
