/*
 * Collects the history adapter's load states into a LoadStateCollector, suspending for as long as
 * that flow runs.
 */
package app.history

import app.fragment.LoadStateCollector
import kotlinx.coroutines.CoroutineScope

class FlowCollectCoroutine(
    private val fragment: HistoryFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.adapter.loadStateFlow.collect(LoadStateCollector(7, fragment))
    }
}
