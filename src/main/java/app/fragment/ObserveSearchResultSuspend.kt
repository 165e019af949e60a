/*
 * Collects searchViewModel.searchResult through collectState. Errors go to a kind 1
 * SearchStateCollector and successes to a kind 2 one, and no loading handler is passed.
 */
package app.fragment

import app.download2.collectState
import kotlinx.coroutines.CoroutineScope

class ObserveSearchResultSuspend(
    val owner: SearchFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = owner.searchViewModel.searchResult
        val onError = SearchStateCollector(owner, 1)
        val onSuccess = SearchStateCollector(owner, 2)
        collectState(
            result,
            onError = onError,
            onSuccess = onSuccess
        )
    }
}
