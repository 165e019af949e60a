package app.fragment

import app.talnotia.ui.EventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import top.calmetra.talnotia.fragment.viewmodel.HomeViewModel

class ObserveHomeJob(
    private val owner: HomePage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model: HomeViewModel = owner.viewModel
        // Suspends until the scope is cancelled; each time the alert adverts are there (Unit), the
        // home interstitial shows (EventCollector mode 26).
        model.hasItems.filterIsInstance<Unit>().collect(EventCollector(26, owner))
    }
}
