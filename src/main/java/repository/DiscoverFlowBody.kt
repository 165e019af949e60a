package repository

import app.network.model.AppConfig
import app.repository.CommonStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The discover page's load (a flow body): the app configuration from the common store, whose
 * contact entry names the page to show.
 */
class DiscoverFlowBody(
    private val store: CommonStore,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (FlowCollector<AppConfig>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AppConfig>) {
        collector.emitAll(store.appConfig())
    }
}
