package app.paging2

import kotlinx.coroutines.flow.Flow as DanmakuSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class ForwardingFlow(
    val source: DanmakuSource<Any?>,
    val index: Int,
    val mode: Int // 0 wraps viewports in hints, 1 uses DistinctCollector, otherwise filters download tasks
) : DanmakuSource<Any?> {

    /**
     * Mode 0 and any mode other than 1 both go through FilterCollector; only mode 1 hands index to
     * DistinctCollector instead.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // mode 0 (paging's viewport hints, FilterCollector mode 0) is left out with that mode
            1 -> {
                source.distinctUntilChanged().collect(collector)
            }
            else -> {
                // Keep the tasks that belong to the index and have status 2
                source.collect(FilterCollector(collector, index, 1))
            }
        }
    }
}
