package app.fragment

import app.talnotia.ui.EventCollector

class StateFlowCollector(private val owner: CategoryFragment2) {
    suspend fun run() {
        val sharedFlow = owner.gridAdapter.c
        // Every emission of gridAdapter.c is handed to EventCollector, kind 28, with this
        // fragment.
        sharedFlow.collect(EventCollector(28, owner))
    }
}
