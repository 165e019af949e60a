/*
 * Emits Unit at once and then every second, stopping only when the collector is cancelled.
 */
package app.lifecycle

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.poll() {
    while (true) {
        emit(Unit)
        delay(1000L)
    }
}
