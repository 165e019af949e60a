/*
 * Replaces the whole task list through a transform in a compare-and-set retry loop, then works out
 * which rows to save and which to delete and persists them in the background.
 */
package app.download.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import model.DownloadTask

internal suspend fun updateTasks(
    scope: CoroutineScope,
    download: DownloadManager2,
    transform: (List<DownloadTask>?) -> List<DownloadTask>
) {
    while (scope.isActive) {
        val currentState = download.state.value
        val newState = transform(currentState)
        // After a lost race the transform runs again on the newer list, so one call may invoke it
        // several times.
        if (!download.state.compareAndSet(currentState, newState)) {
            continue
        }
        // With no previous list, every new task is saved and nothing is deleted.
        if (currentState == null) {
            download.scope.launch(Dispatchers.IO) {
                saveTasks(newState, download, emptyList())
            }
        } else {
            // Tasks whose key is new, or still present but whose content changed, are saved,
            // tasks whose key disappeared are deleted
            val changedTasks = ArrayList<DownloadTask>()
            val removedTasks = ArrayList<DownloadTask>()
            for (task in currentState) {
                if (newState.any { it.key == task.key }) {
                    // For example, hiding a task keeps its key, so the hidden copy is saved;
                    // filtering it out later puts it in removedTasks.
                    val changedTask = newState.firstOrNull { it.key == task.key && it != task }
                    if (changedTask != null) {
                        changedTasks.add(changedTask)
                    }
                    continue
                }
                removedTasks.add(task)
            }
            for (task in newState) {
                if (currentState.none { it.key == task.key }) {
                    changedTasks.add(task)
                }
            }
            download.scope.launch(Dispatchers.IO) {
                saveTasks(changedTasks, download, removedTasks)
            }
        }
        break
    }
}
