package app.player.info

import app.fragment.collectors.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class HistoryRemover(
    private val fragment: RelatedFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits only for the first emission and then returns, so a single delivered id is handled
        // per launch.
        val result = fragment.viewModel.deletedMiracastVideoFlow.first()
        if (result is Success) {
            // The success payload must be a String id, or this cast throws.
            val id = result.value as String
            // Every entry whose id matches the delivered one is handed to the adapter by position.
            fragment.adapter.currentList().forEachIndexed { index, item ->
                if (item.id == id) {
                    fragment.adapter.remove(index)
                }
            }
        }
    }
}
