package app.player.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Makes the coroutines library's state and shared flows for the Java view models. */
object StateFlowFactory {
    @JvmStatic
    fun <T> create(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)

    @JvmStatic
    fun <T> newStateFlow(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)

    /**
     * A shared flow with [replay] values kept for new collectors; a null [onBufferOverflow] means
     * SUSPEND. The last argument is the callers' flag of the defaults they leave out.
     */
    @JvmStatic
    fun <T> newSharedFlow(replay: Int, onBufferOverflow: BufferOverflow?, @Suppress("UNUSED_PARAMETER") defaults: Int): MutableSharedFlow<T> =
        MutableSharedFlow(replay, 0, onBufferOverflow ?: BufferOverflow.SUSPEND)
}
