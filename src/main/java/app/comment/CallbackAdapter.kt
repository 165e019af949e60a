package app.comment

import app.callback.ItemAction
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as an [ItemAction]; equality and hash follow the wrapped function. */
internal class CallbackAdapter(
    @JvmField val index: Int,
    @JvmField val callback: Function1<*, *>,
) : ItemAction, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        // Any ItemAction that is also a FunctionAdapter compares by its delegate, so adapters over
        // one function are equal whatever their index.
        if (other !is ItemAction || other !is FunctionAdapter) return false
        return callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
