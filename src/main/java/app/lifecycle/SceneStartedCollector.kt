/*
 * Runs the block while the h_2 receiver's lifecycle is at least STARTED, cancelling it on stop and
 * relaunching it on restart.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.scene.h_2
import kotlinx.coroutines.CoroutineScope

internal suspend fun h_2.collectWhileStarted(block: suspend CoroutineScope.() -> Unit) {
    repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
