/*
 * Collects the home view model's second list state, with ListCallback type 0 handling errors and
 * type 1 handling events.
 */
package app.fragment

import app.download2.collectResult
import kotlinx.coroutines.CoroutineScope

class ListCollectJob(
    private val homePage: HomePage
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        homePage.viewModel.secondListState.collectResult(
            onError = ListCallback(homePage, 0),
            handleEvent = ListCallback(homePage, 1)
        )
    }
}
