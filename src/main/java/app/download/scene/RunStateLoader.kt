/*
 * Collects one task's state flow with collectLatest. If a new state arrives while
 * RunStateCollector is still suspended on the previous one, that handling is cancelled and the
 * newer state is handled instead.
 */
package app.download.scene

import model.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import top.calmetra.talnotia.scene.download.RunViewModel

class RunStateLoader(
    private val viewModel: RunViewModel,
    private val run: DownloadTask,
) {
    suspend fun load(scope: CoroutineScope) {
        viewModel.repository.stateFlow(run.id)
            .collectLatest { RunStateCollector(scope, viewModel, run)(it) }
    }
}
