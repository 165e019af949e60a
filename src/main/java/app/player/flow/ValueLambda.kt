/*
 * Emits the pending value from the shared holder, unwrapping the NULL marker, and then clears the
 * holder; an empty holder emits nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class ValueLambda(
    val holder: Ref.ObjectRef<Any?>,
    val collector: FlowCollector<Any?>
) : suspend () -> Unit {

    override suspend fun invoke() {
        val outer = holder.element ?: return
        // NULL stands in for a null value
        val resolved = if (outer === NULL) null else outer
        collector.emit(resolved)
        // The holder is cleared only after emit returns, so an emit that throws leaves the value
        // pending.
        holder.element = null
    }
}
