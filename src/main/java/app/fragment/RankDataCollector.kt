package app.fragment

import kotlinx.coroutines.CoroutineScope
import app.download2.collectResult

/**
 * Collects the rank titles and binds them to the title row.
 */
class RankDataCollector(
    private val owner: RankFragment2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each emitted title list rebuilds the whole title row.
        owner.rankViewModel.state.collectResult(
            handleEvent = { RankTitleBinder(owner)(it as List<String>) }
        )
    }
}
