package app.history

import app.state.LoadStateListener

/**
 * Listener that ignores every load-state notification; invoking it has no effect.
 */
object LoadStateLambda : (LoadStateListener) -> Unit {
    override fun invoke(it: LoadStateListener): Unit = Unit
}
