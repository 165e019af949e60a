package app.paging2

import kotlinx.coroutines.flow.FlowCollector
import model.DownloadTask as DownloadTask2

// Collector that filters download tasks by index (paging's viewport-hint mode is left out)
class FilterCollector(
    val downstream: FlowCollector<Any?>,
    val index: Int,
    val mode: Int // filters download tasks
) : FlowCollector<Any?> {
    /**
     * Expects a DownloadTask2 list and keeps only tasks whose group equals index and status is 2.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            else -> {
                val tasks = value as List<DownloadTask2>
                downstream.emit(
                    tasks.filter { it.group == index && it.status == 2 }
                )
            }
        }
    }
}
