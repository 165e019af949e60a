/*
 * A cold flow that emits each array element in index order, nulls included, then completes.
 */
package app.player.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArrayFlow(val items: Array<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        items.forEach { collector.emit(it) }
    }
}
