/*
 * Handles each DownloadState of one task. A CompletedState cancels the given scope, which ends the
 * collection. Any other state recomputes the view model's running flag and emits the task paired
 * with its state on events.
 */
package app.download.scene

import model.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import top.calmetra.talnotia.scene.download.RunViewModel

class RunStateCollector(
    private val scope: CoroutineScope,
    private val viewModel: RunViewModel,
    private val task: DownloadTask,
) {
    suspend operator fun invoke(state: DownloadState) {
        when (state) {
            // A finished download stops the collection
            is CompletedState -> {
                // A completion emits no event and leaves running as it was.
                scope.cancel(null)
            }

            else -> {
                // running is true while any task in the repository, not only this one, is in
                // RunningState.
                viewModel.running.value = viewModel.repository.states.values.any {
                    it.value is RunningState
                }
                viewModel.events.emit(task to state)
            }
        }
    }
}
