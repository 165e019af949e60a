package app.fragment

import kotlinx.coroutines.CoroutineScope
import app.download2.collectResult

/**
 * Collects weekly info items and updates UI states based on data availability.
 */
class WeeklyInfoCollector(
    private val owner: WeeklyInfoFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewStateFlow = owner.weeklyViewModel.state
        // Two observers on one flow: kind 0 handles errors and kind 1 handles item lists.
        val errorHandler = WeeklyInfoObserver(owner, 0)
        val itemUpdateHandler = WeeklyInfoObserver(owner, 1)
        viewStateFlow.collectResult(onError = errorHandler, handleEvent = itemUpdateHandler)
    }
}
