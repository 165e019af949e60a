package app.fragment

class ListCollector(private val owner: CollectInfoFragment) {
    suspend fun run() {
        // Each value from owner.adapter.loadStateFlow is passed to FlowEmitter with kind 0.
        owner.adapter.loadStateFlow.collect(FlowEmitter(owner, 0))
    }
}
