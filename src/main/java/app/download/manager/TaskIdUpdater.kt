package app.download.manager

import model.DownloadTask

/**
 * Stores the resolved url and Aria task id on the updated task, which now downloads (status 1).
 */
internal class TaskIdUpdater(private val url: String, private val downloadId: Long) : (DownloadTask) -> DownloadTask {
    override fun invoke(task: DownloadTask): DownloadTask {
        return task.copy(url = url, taskId = downloadId, status = 1)
    }
}
