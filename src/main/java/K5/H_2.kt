package K5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Hands on to kotlinx.coroutines.flow.catch: the shrunk code builds the caught flow as this class
 * from the upstream flow and the handler (a suspend function of collector and error).
 */
@Suppress("UNCHECKED_CAST")
class H_2(flow: Flow<*>, action: Function3<*, *, *, *>) :
    Flow<Any?> by (flow as Flow<Any?>).catch(action as suspend FlowCollector<Any?>.(Throwable) -> Unit)
