package K5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Hands on to kotlinx.coroutines.flow.flow: the shrunk code builds the flow as this class from its
 * block (a suspend function of the collector).
 */
@Suppress("UNCHECKED_CAST")
class l_2(block: Function2<*, *, *>) :
    Flow<Any?> by flow(block as suspend FlowCollector<Any?>.() -> Unit)
