package app.player.video

import app.storage.Repository
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** The local player's helpers read their view models' state flows as `flow`: the flow itself. */
internal val <T> StateFlow<T>.flow: StateFlow<T> get() = this

/** The dispatcher the player settings are read on. */
internal val Repository.dispatcher get() = ioDispatcher

/**
 * Waits for the next value of the channel and takes it; false once the channel is closed (the
 * loop over the progress signals ends with it).
 */
internal suspend fun ReceiveChannel<*>.hasNext(): Boolean = receiveCatching().isSuccess

/**
 * Puts a player setting read by TaskStateCollector (kind 0, the speed) or TaskProgressCollector
 * (kind 1, the picture scale) into the local player's view model.
 */
class TaskFlowSink(private val viewModel: PlayerViewModel3, private val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                viewModel.playbackSpeed.value = value as Double
                viewModel.speedValue = value
            }
            else -> viewModel.selectedIndex.value = value as Int
        }
    }
}
