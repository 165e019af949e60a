package app.flow

import app.scene.flow.BindingActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a screen's messages to the screen: kind 29 shows each message of the profile screen's
 * view model (the save's result, errors) through its host's message bar.
 */
class StateCollector(private val kind: Int, private val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (target as BindingActivity<*>).postMessage(value as String)
    }
}
