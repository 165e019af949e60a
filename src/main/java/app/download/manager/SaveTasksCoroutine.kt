/*
 * Persists task changes to the task table by writing an entity for each updated task, then
 * deleting the rows keyed by the removed tasks.
 */
package app.download.manager

import download.LocalTaskEntity as TaskEntity
import model.DownloadTask

internal suspend fun saveTasks(
    updatedStates: List<DownloadTask>,
    download: DownloadManager2,
    removeStates: List<DownloadTask>
) {
    download.taskDao.batchWrite(updatedStates.map {
        TaskEntity(it.key, it.videoId, it.episode, it.episodeName, it.sourceUrl, it.url, it.needParse, it.taskId)
    })
    download.taskDao.deleteKeys(removeStates.map { it.key })
}
