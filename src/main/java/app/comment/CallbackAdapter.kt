/*
 * Adapts a one-argument function into a SuccessState notify listener that calls it on each notify.
 * Index takes no part in equality.
 */
package app.comment

import com.zy.multistatepage.OnNotifyListener
import com.zy.multistatepage.state.SuccessState
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as an [ItemAction]; equality and hash follow the wrapped function. */
internal class CallbackAdapter(
    @JvmField val index: Int,
    @JvmField val callback: Function1<*, *>,
) : OnNotifyListener<SuccessState>, FunctionAdapter {

    override fun onNotify(state: SuccessState) {
        (callback as (SuccessState) -> Any?).invoke(state)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        // Matches any listener that is also a FunctionAdapter, whatever its index, when both
        // delegate to an equal function.
        if (other !is OnNotifyListener<*> || other !is FunctionAdapter) return false
        return callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
