package repository

import app.network.model.AppConfig
import app.repository.CommonStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** The discover page's load: hands on the app configuration that [store] fetches. */
class DiscoverFlowBody(
    private val store: CommonStore,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<AppConfig>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AppConfig>) {
        collector.emitAll(store.appConfig())
    }
}
