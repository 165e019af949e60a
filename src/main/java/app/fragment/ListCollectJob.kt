package app.fragment

import app.ext.collectState
import kotlinx.coroutines.CoroutineScope

class ListCollectJob(
    private val homePage: HomePage
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Banner errors show the error state, and successes fill the banner (ListCallback types 0
        // and 1).
        homePage.homeViewModel.banners.collectState(
            onError = ListCallback(homePage, 0),
            onSuccess = ListCallback(homePage, 1)
        )
    }
}
