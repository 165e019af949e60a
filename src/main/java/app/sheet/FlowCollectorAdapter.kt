/*
 * Adapts a handler object to a FlowCollector: each emitted value goes to the target, and equality
 * follows the target function.
 */
package app.sheet

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a Scene's Flow handler as a FlowCollector.
 */
class FlowCollectorAdapter(
    private val kind: Int,
    private val target: Any
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * A suspend one-argument call passes the value plus a Continuation, so a two-argument function
     * such as StateDispatcher fits this cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) =
        (target as suspend (Any?) -> Unit).invoke(value)

    override fun getFunctionDelegate(): Function<*> = target as Function<*>

    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> &&
        other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = target.hashCode()
}
