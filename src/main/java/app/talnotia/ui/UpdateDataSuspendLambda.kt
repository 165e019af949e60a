/*
 * Runs as a two-argument suspend lambda that passes the message it was created with, together with
 * arg, to Q_2.c. create stores the first argument as message in a fresh instance, and invoke
 * builds that instance and starts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talnotia.ui

import V.Q_2
import V.T_2

class UpdateDataSuspendLambda(@JvmField val arg: Q_2, dst: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.SuspendLambda(2, dst), (Any?, Any?) -> Any? {
    @JvmField
    var label: Int = 0

    @JvmField
    var message: Any? = null

    public override fun create(value: Any?, dst: kotlin.coroutines.Continuation<Any?>?): kotlin.coroutines.Continuation<Any?> {
        val lambda = UpdateDataSuspendLambda(arg, dst)
        lambda.message = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as T_2, p2 as kotlin.coroutines.Continuation<Any?>) as UpdateDataSuspendLambda).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                D5.y_2.Y0(result)
                val msg = message as T_2
                // Label moves to 1 before the call. If Q_2.c suspends, the resume then takes
                // branch 1, which only checks the result and returns Unit.
                label = 1
                if (Q_2.c(arg, msg, this) === suspended) {
                    return suspended
                }
            }
            1 -> D5.y_2.Y0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
