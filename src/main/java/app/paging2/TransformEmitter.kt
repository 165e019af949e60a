/*
 * Folds every value into the holder's current state, including the first, so the holder must be
 * seeded before collection. Each new state is stored, then passed downstream.
 */
package app.paging2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Internal collector to handle the stateful transformation logic
class TransformEmitter(
    val holder: Ref.ObjectRef<Any?>,
    val transform: suspend (Any?, Any?) -> Any?,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val prev = holder.element
        val current = transform(prev, value)
        holder.element = current
        downstream.emit(current)
    }
}
