package app.fragment

class ListCollector(private val owner: CollectInfoFragment) {
    suspend fun run() {
        // Each value from owner.adapter.c is passed to FlowEmitter with kind 0.
        owner.adapter.c.collect(FlowEmitter(owner, 0))
    }
}
