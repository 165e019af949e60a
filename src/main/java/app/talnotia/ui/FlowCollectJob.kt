/*
 * Collects the owner's configured source flow, passed through FlowUtils.sampled with -1, using a
 * kind-0 EventCollector so each emission may reload the owner.
 */
package app.talnotia.ui

import app.logging.FlowUtils
import kotlinx.coroutines.CoroutineScope

class FlowCollectJob(val owner: CollectorOwner) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val config = owner.config()
        val shared = FlowUtils.sampled(config.source, -1)
        val collector = EventCollector(0, owner)
        shared.collect(collector)
    }
}
