/*
 * Handles one channel receive result for a latest-value operator. A success overwrites the shared
 * holder, and a failure with a cause rethrows that cause. A normal close emits any pending value
 * and then marks the holder DONE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL

class HolderLambda(
    val lastHolder: Ref.ObjectRef<Any?>,
    val downstream: FlowCollector<Any?>
) : suspend (ChannelResult<Any?>) -> Unit {

    override suspend fun invoke(result: ChannelResult<Any?>) {
        result
            .onSuccess { lastHolder.element = it }
            .onFailure { cause ->
                cause?.let { throw it }
                // On a normal close the pending value is still delivered
                var v = lastHolder.element
                if (v != null) {
                    // NULL is the marker for a real null value, so it is unwrapped before
                    // emitting; a null holder means nothing is pending.
                    if (v === NULL) v = null
                    downstream.emit(v)
                }
                lastHolder.element = DONE
            }
    }
}
