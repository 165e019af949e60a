/*
 * Collects RankViewModel.rankState while RankFragment is started, sending failures to
 * RankStateCallback index 0 and results to index 1.
 */
package app.fragment

import app.download2.collectResult
import kotlinx.coroutines.CoroutineScope

class RankLoadCollector(
    private val fragment: RankFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.rankViewModel.rankState.collectResult(
            onError = RankStateCallback(fragment, 0),
            handleEvent = RankStateCallback(fragment, 1),
        )
    }
}
