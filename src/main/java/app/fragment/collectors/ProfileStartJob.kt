/*
 * Collects repository.start() into an EventCollector, and hands any failure to FlowErrorHandler
 * with kind 10.
 */
package app.fragment.collectors

import kotlinx.coroutines.flow.catch

class ProfileStartJob(
    private val viewModel: SharedFlowViewModel
) {
    suspend fun start() {
        viewModel.repository.start()
            .catch {
                FlowErrorHandler(viewModel, 10).handleError(it)
            }
            .collect(EventCollector(viewModel))
    }
}
