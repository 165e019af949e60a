/*
 * Applies a transform to the tasks with the given key in a compare-and-set retry loop, then saves
 * in the background only the tasks the transform actually changed.
 */
package app.download.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import model.DownloadTask

internal suspend fun updateTask(
    scope: CoroutineScope,
    download: DownloadManager2,
    key: String,
    transform: (DownloadTask) -> DownloadTask
) {
    while (scope.isActive) {
        val currentState = download.state.value ?: emptyList()
        val changedTasks = ArrayList<DownloadTask>()
        val newState = currentState.map {
            if (it.key == key) {
                val updatedTask = transform(it)
                if (updatedTask != it) {
                    changedTasks.add(updatedTask)
                }
                updatedTask
            } else {
                it
            }
        }
        // Another writer changed the list meanwhile, so the work is redone on the fresh value. A
        // key that is not listed leaves the list as it was and saves nothing.
        if (!download.state.compareAndSet(currentState, newState)) {
            continue
        }
        download.scope.launch(Dispatchers.IO) {
            saveTasks(changedTasks, download, emptyList())
        }
        break
    }
}
