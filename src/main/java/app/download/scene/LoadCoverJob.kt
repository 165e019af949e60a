package app.download.scene

import kotlinx.coroutines.CoroutineScope
import model.DownloadTask
import top.calmetra.talnotia.scene.download.RunViewModel

/**
 * One listed task's job (LoadStateCollector kind 4 starts at most one per task, kept in coverJobs):
 * passes each state change of the task to the screen and keeps the "all running" flag current, as
 * RunViewModel's own task jobs do.
 */
class LoadCoverJob(private val viewModel: RunViewModel, private val task: DownloadTask) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.stateFlow(task.id).collect { state ->
            viewModel.events.emit(task to state)
            viewModel.running.value = viewModel.tasks.value.any { viewModel.repository.stateFlow(it.id).value is RunningState }
        }
    }
}
