package app.paging2

import app.player.flow.DanmakuSource
import app.player.flow.DistinctCollector
import app.player.flow.FlowCollector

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
            0 -> {
                source.collect(FilterCollector(collector, index, 0))
            }
            1 -> {
                source.collect(DistinctCollector(kotlin.jvm.internal.s_2(), index, collector, 0))
            }
            else -> {
                // Keep the tasks that belong to the index and have status 2
                source.collect(FilterCollector(collector, index, 1))
            }
        }
    }
}
