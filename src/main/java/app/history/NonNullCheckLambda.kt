/*
 * Load-state listener that ignores every CombinedLoadStates it receives.
 */
package app.history

import androidx.paging.CombinedLoadStates as LoadStateListener

object LoadStateLambda : (LoadStateListener) -> Unit {
    override fun invoke(it: LoadStateListener): Unit = Unit
}
