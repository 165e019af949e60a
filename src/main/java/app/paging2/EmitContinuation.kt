/*
 * Resumption point for TransformCollector.emit: it saves the resumed result and re-enters emit
 * with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging2

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

/** Continuation of [TransformCollector.emit]; the sign bit of [label] marks a resumed call. */
class EmitContinuation(
    val target: TransformCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var savedCollector: TransformCollector? = null
    var savedRef: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit tells emit that this is a resume rather than a first call, while
        // keeping the lower label bits.
        this.label = this.label or Integer.MIN_VALUE
        return target.emit(null, this)
    }
}
