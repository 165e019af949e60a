package app.paging2

import app.player.flow.FlowCollector
import download.DownloadTask2

// Collector that wraps viewports in hints or filters download tasks by index
class FilterCollector(
    val downstream: FlowCollector<Any?>,
    val index: Int,
    val mode: Int // 0 wraps each viewport in a hint, otherwise filters download tasks
) : FlowCollector<Any?> {
    /**
     * Mode 0 casts every value to Viewport; any other mode expects a DownloadTask2 list and keeps
     * only tasks whose group equals index and status is 2.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                downstream.emit(ViewportHint(index, value as Viewport))
            }
            else -> {
                val tasks = value as List<DownloadTask2>
                downstream.emit(
                    tasks.filter { it.group == index && it.status == 2 }
                )
            }
        }
    }
}
