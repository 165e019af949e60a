/*
 * Emits a running fold of the source. The first value passes through unchanged, and each later
 * value is combined with the last result. The holder keeps that result between emits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Internal collector to handle the transformation and bridge the initial state
class TransformCollector(
    val holder: Ref.ObjectRef<Any?>,
    val transform: suspend (Any?, Any?) -> Any?,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val raw = value
        val prev = holder.element
        // The holder starts at the sentinel, so only the first value skips transform. With a
        // summing transform, inputs 1, 2, 3 emit 1, 3, 6.
        val current = if (prev === kotlinx.coroutines.flow.internal.NULL) {
            raw
        } else {
            transform(prev, raw)
        }
        holder.element = current
        downstream.emit(current)
    }
}
