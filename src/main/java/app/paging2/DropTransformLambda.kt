/*
 * Coroutine state machine that, for each generation id emitted upstream, updates a load type's
 * state under the paging mutex and then forwards that type's hints downstream. invoke builds a
 * fresh instance per call. invokeSuspend moves through label 0 (take the lock), label 1 (resume
 * after the lock) and label 2 (resume after collecting). It keeps its locals in fields so they
 * survive suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging2

import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import app.player.flow.ArrayFlow
import app.player.flow.ErrorFlowHolder
import app.player.flow.Flow
import app.player.flow.FlowCollector
import app.reflect.AppUtils
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function3

// For each generation id: under the state lock, marks the load type incomplete unless it is complete
// (then nothing is emitted) or failed; then collects the type's hints, dropping one after generation 0.
class DropTransformLambda(
    completion: Continuation<Any?>?,
    val state: PagingState,
    val type: LoadType,
) : RestrictedSuspendLambda(3, completion),
    Function3<FlowCollector, Any?, Continuation<Any?>, Any?> {

    /**
     * State machine position: 0 before locking, 1 when resuming after the lock, 2 after handing
     * off to hint collection.
     */
    var label: Int = 0
    var collector: FlowCollector? = null
    /**
     * Holds the raw generation id on entry and is then reused for the StateHolder while waiting on
     * the lock.
     */
    var input: Any? = null
    var generation: Int = 0
    var mutex: Mutex? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val downstream: FlowCollector
        val currentGeneration: Int
        val holder: StateHolder
        val lock: Mutex
        when (label) {
            0 -> {
                AppUtils.throwOnFailure(result)
                downstream = collector!!
                currentGeneration = (input as Number).toInt()
                holder = state.stateHolder
                lock = holder.mutex
                collector = downstream
                input = holder
                mutex = lock
                generation = currentGeneration
                // Label is set before locking, so if lock suspends, the resume lands in branch 1
                // and restores the saved fields.
                label = 1
                if (suspend { lock.lock(null) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                currentGeneration = generation
                lock = mutex!!
                holder = input as StateHolder
                downstream = collector!!
                AppUtils.throwOnFailure(result)
            }
            2 -> {
                AppUtils.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        var emptyHints: Flow? = null
        try {
            val loadStates = holder.state.loadStates
            if (loadStates.get(type) == NotLoadingState.COMPLETE) {
                emptyHints = ArrayFlow(arrayOf<GenerationalHint>())
            } else if (loadStates.get(type) !is ErrorState) {
                loadStates.set(type, NotLoadingState.INCOMPLETE)
            }
        } finally {
            // Released in finally, so an exception while reading or writing the load states cannot
            // leave the mutex held.
            lock.unlock(null)
        }
        val hints: Flow
        if (emptyHints != null) {
            hints = emptyHints
        } else {
            // Generation 0 drops nothing from the type's hints; any later generation, say 3, drops
            // one.
            val dropCount = if (currentGeneration == 0) 0 else 1
            if (dropCount < 0) {
                throw IllegalArgumentException("Drop count should be non-negative, but had $dropCount")
            }
            val dropped = DropFlow(state.hintProvider.hintsFor(type), dropCount, 1)
            hints = DropFlow(dropped, currentGeneration, 0)
        }
        // Saved references are cleared before collecting, so the suspended continuation does not
        // keep the collector, holder or mutex alive.
        collector = null
        input = null
        mutex = null
        label = 2
        if (downstream is ErrorFlowHolder) throw downstream.exception
        // Label 2 makes a resume after collection only check the result and return Unit.
        if (hints.collect(downstream, this) === suspended) return suspended
        return Unit
    }

    override fun invoke(
        p1: FlowCollector, p2: Any?, p3: Continuation<Any?>
    ): Any? {
        // Each call gets its own instance bound to the caller's continuation, so separate
        // collections never share fields.
        val s = DropTransformLambda(p3, state, type)
        s.collector = p1
        s.input = p2
        return s.invokeSuspend(Unit)
    }
}
