/*
 * Feeds the view model's history paging data to the fragment's adapter; collectLatest cancels an
 * earlier submission once newer data arrives.
 */
package app.history

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class HistoryLoadCoroutine(
    private val fragment: HistoryFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.historyFlow.collectLatest(StateEmitCoroutine(fragment))
    }
}
