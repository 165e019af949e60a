/*
 * Collects the rank view model's events through LoadStateCollector type 0, which scrolls the rank
 * list to its top.
 */
package app.fragment

import kotlinx.coroutines.CoroutineScope

class RankCollectJob(
    private val fragment: RankFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.rankViewModel
        viewModel.events.collect(LoadStateCollector(0, fragment))
    }
}
