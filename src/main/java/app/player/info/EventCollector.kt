/*
 * A suspend block that observes the view model's inner list state and passes each value to
 * ListChangeHandler kind 0.
 */
package app.player.info

import app.reflect.observe
import kotlinx.coroutines.CoroutineScope

class EventCollector(
    private val fragment: RelatedFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.innerListStateFlow.observe(action = ListChangeHandler(fragment, 0))
    }
}
