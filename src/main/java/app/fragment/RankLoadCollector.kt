package app.fragment

import app.ext.collect
import kotlinx.coroutines.CoroutineScope

class RankLoadCollector(
    private val fragment: RankFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Errors go to callback 0, which shows the error state, and successes go to callback 1, which
     * shows the pages.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.rankViewModel.rankState.collect(
            onError = RankStateCallback(fragment, 0),
            onSuccess = RankStateCallback(fragment, 1),
        )
    }
}
