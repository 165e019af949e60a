/*
 * Wraps each received Version in Success, emitting it on the owner's events before setting its
 * state.
 */
package app.fragment.collectors

import app.model2.Version
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(private val owner: SharedFlowViewModel) : FlowCollector<Version> {
    override suspend fun emit(value: Version) {
        owner.events.emit(Success(value))
        owner.state.value = Success(value)
    }
}
