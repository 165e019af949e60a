/*
 * Runs as a two-argument suspend lambda that takes a new value from a shared counter, stores it in
 * dst, passes data to the writer it was created with, and then, if bool is set, publishes a
 * result. create copies the constructor values into a new instance and stores the first argument
 * as writer. invoke builds that instance and starts invokeSuspend. The label field records
 * progress: 0 before the counter step, 1 after resuming from it, and 2 once the writer call has
 * been made.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talnotia.ui

import V.Q_2
import V.d_2
import java.util.concurrent.atomic.AtomicInteger

class ConcurrentUpdateSuspendLambda(
    @JvmField val dst: kotlin.jvm.internal.s_2,
    @JvmField val p: Q_2,
    @JvmField val data: Any?,
    @JvmField val bool: Boolean,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var savedRef: kotlin.jvm.internal.s_2? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var writer: Any? = null

    public override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>?): kotlin.coroutines.Continuation<Any?> {
        val lambda = ConcurrentUpdateSuspendLambda(dst, p, data, bool, completion)
        lambda.writer = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as X.k_2, p2 as kotlin.coroutines.Continuation<Any?>) as ConcurrentUpdateSuspendLambda).invokeSuspend(Unit)

    public override fun invokeSuspend(p2: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 2) {
            val ref: kotlin.jvm.internal.s_2
            val currentWriter: X.k_2
            val version: Any?
            when (label) {
                0 -> {
                    D5.y_2.Y0(p2)
                    currentWriter = writer as X.k_2
                    val coordinator = p.e()
                    writer = currentWriter
                    savedRef = dst
                    // savedRef and writer are set and label moves to 1 before the increment, so a
                    // resume at this point takes branch 1 with both still held.
                    label = 1
                    // Bump the version counter before writing.
                    val next: Any = (coordinator.b.b as AtomicInteger).incrementAndGet()
                    if (next === suspended) {
                        return suspended
                    }
                    ref = dst
                    version = next
                }
                1 -> {
                    // Branch 1 restores dst and the writer from the fields saved in branch 0. It
                    // takes the counter value from the resume result p2.
                    ref = savedRef as kotlin.jvm.internal.s_2
                    currentWriter = writer as X.k_2
                    D5.y_2.Y0(p2)
                    version = p2
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // For example, a counter at 4 becomes 5, and dst.a is set to 5 before the writer runs,
            // so the publish step later reads 5.
            ref.a = (version as Number).toInt()
            writer = null
            savedRef = null
            label = 2
            if (currentWriter.b(data, this) === suspended) {
                return suspended
            }
        } else {
            D5.y_2.Y0(p2)
        }
        // This step is reached only after the writer call has finished, whether it completed at
        // once or after a resume at label 2.
        if (bool) {
            p.e.E(d_2(data?.hashCode() ?: 0, dst.a, data))
        }
        return Unit
    }
}
