package app.fragment

import app.flow.StateCollector
import kotlinx.coroutines.CoroutineScope
import top.calmetra.talnotia.fragment.viewmodel.HomeViewModel

class ObserveHomeJob(
    private val owner: HomePage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model: HomeViewModel = owner.homeViewModel
        // Suspends until the scope is cancelled; every home state goes to StateCollector mode 26.
        model.homeState.collect(StateCollector(26, owner))
    }
}
