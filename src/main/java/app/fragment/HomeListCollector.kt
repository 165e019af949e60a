package app.fragment

import app.download2.collectResult
import kotlinx.coroutines.CoroutineScope

/**
 * The home page's sections (index/video): an error shows the error state (ListCallback 0), a list
 * goes to the sections' adapter (ListCallback 2).
 */
class HomeListCollector(
    private val homePage: HomePage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        homePage.viewModel.firstListState.collectResult(
            onError = ListCallback(homePage, 0),
            handleEvent = ListCallback(homePage, 2),
        )
    }
}
