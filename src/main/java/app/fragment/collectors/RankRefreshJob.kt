/*
 * Collects repository.load() through ResultCollector(16, viewModel), and any upstream failure goes
 * to FlowErrorHandler with kind 6 instead.
 */
package app.fragment.collectors

import common.ResultCollector
import kotlinx.coroutines.flow.catch
import top.calmetra.talnotia.fragment.viewmodel.RankViewModel

class RankRefreshJob(
    private val viewModel: RankViewModel
) {
    suspend fun refresh() {
        viewModel.repository.load()
            .catch { FlowErrorHandler(viewModel, 6).handleError(it) }
            .collect(ResultCollector(16, viewModel))
    }
}
