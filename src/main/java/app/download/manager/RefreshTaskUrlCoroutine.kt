/*
 * Fetches a fresh URL for the task and resumes the existing Aria download under that URL.
 */
package app.download.manager

import model.DownloadTask
import top.calmetra.talnotia.download.AriaDownloader

suspend fun refreshTaskUrl(
    task: DownloadTask,
    downloader: AriaDownloader,
    taskId: Long
) {
    val url: String = task.fetchUrl(downloader.source)
    downloader.receiver.load(taskId).updateUrl(url).ignoreCheckPermissions().resume()
}
