/*
 * Collects searchViewModel.results through collectState with only a success handler, a kind 0
 * SearchStateCollector.
 */
package app.fragment

import app.download2.collectState
import kotlinx.coroutines.CoroutineScope

class ObserveSearchStateSuspend(
    val owner: SearchFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.searchViewModel.results
        val onSuccess = SearchStateCollector(owner, 0)
        collectState(state, onSuccess = onSuccess)
    }
}
