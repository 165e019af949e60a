/*
 * Holds the state of a suspended call to target.h. On resume it stores the result, sets the
 * label's sign bit, and calls target.h again with itself, so that call can read result and label
 * and continue where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talnotia.ui

import V.Q_2

class UpdateDataContinuation(@JvmField val target: Q_2, completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @JvmField
    var versionRef: kotlin.jvm.internal.s_2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(p1: Any?): Any? {
        this.result = p1
        // The sign bit marks this continuation as being resumed.
        this.label = label or Int.MIN_VALUE
        return target.h(null, false, this)
    }
}
