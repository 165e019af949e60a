/*
 * Loads weekly info for pageIndex into ResultCollector(21, viewModel).
 */
package app.fragment.collectors

import common.ResultCollector
import kotlinx.coroutines.flow.catch
import top.calmetra.talnotia.fragment.viewmodel.WeeklyInfoViewModel

class WeeklyInfoLoadJob(
    private val viewModel: WeeklyInfoViewModel,
    private val pageIndex: Int
) {
    suspend fun load() {
        // catch sees only upstream errors, so exceptions thrown in the collector still propagate.
        viewModel.repository.loadWeeklyInfo(pageIndex)
            .catch { FlowErrorHandler(viewModel, 11).handleError(it) }
            .collect(ResultCollector(21, viewModel))
    }
}
