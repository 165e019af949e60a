package app.fragment

import app.ext.collectState
import kotlinx.coroutines.CoroutineScope

class ObserveSearchJob(
    private val owner: ProfileFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the scope is cancelled; only success states reach ProfileStateHandler
        // with mode 1.
        owner.mainViewModel.userState.collectState(onSuccess = ProfileStateHandler(owner, 1))
    }
}
