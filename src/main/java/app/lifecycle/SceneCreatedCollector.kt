/*
 * Runs the block whenever the h_2 receiver's lifecycle is at least CREATED and cancels it below
 * that.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.scene.h_2
import kotlinx.coroutines.CoroutineScope

internal suspend fun h_2.collectWhileCreated(block: suspend CoroutineScope.() -> Unit) {
    repeatOnLifecycle(Lifecycle.State.CREATED, block)
}
