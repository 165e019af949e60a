/*
 * Runs the block each time the activity reaches CREATED and cancels it below that state,
 * suspending until the activity is destroyed.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import androidx.appcompat.app.AppCompatActivity as AppCompatActivityBase

internal suspend fun AppCompatActivityBase.collectWhileCreated(block: suspend CoroutineScope.() -> Unit) {
    repeatOnLifecycle(Lifecycle.State.CREATED, block)
}
