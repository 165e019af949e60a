/*
 * Passes every load state from the category grid adapter to EventCollector kind 28.
 */
package app.fragment

import app.talnotia.ui.EventCollector

internal class StateFlowCollector(private val owner: CategoryFragment2) {
    suspend fun run() {
        val sharedFlow = owner.gridAdapter.loadStateFlow
        sharedFlow.collect(EventCollector(28, owner))
    }
}
