package app.download.scene

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Follows the header's running task: while it runs, the header shows its progress bar and
 * percent; once it stops running the job ends (the next header state takes over).
 */
class CacheProgressTask(
    private val scene: LocalDownloadScene,
    private val task: TaskItem,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scene.viewModel.repository.stateFlow(task.id).first { state ->
            val running = state is RunningState
            val binding = scene.requireBinding()
            binding.progressBar.visibility = if (running) View.VISIBLE else View.GONE
            binding.progressText.visibility = if (running) View.VISIBLE else View.GONE
            if (running) {
                val progress = (state as RunningState).progress
                binding.progressBar.progress = progress
                binding.progressText.text = "$progress%"
            }
            !running
        }
    }
}
