package app.callback

import model.DownloadTask

/**
 * Marks a task failed (status -1) with the failure's message; kind is the shrunk lambda group's
 * tag (2, the download failure).
 */
class FailureCallback(private val message: String, private val kind: Int) : (DownloadTask) -> DownloadTask {
    override fun invoke(task: DownloadTask): DownloadTask = task.copy(status = -1, message = message)
}
