/*
 * Resolves the task's URL, has Aria create a download for it, then records the outcome through the
 * controller: a failed task when create returns -1, otherwise the URL and the new id.
 */
package app.download.manager

import model.DownloadTask
import top.calmetra.talnotia.download.AriaDownloader

internal suspend fun createDownloadTask(task: DownloadTask, downloader: AriaDownloader) {
    val url: String = task.fetchUrl(downloader.source)
    // Files land at initLazy's value plus /videoId_episode, for example /12_3.
    val downloadId = downloader.receiver.load(url)
        .setExtendField(task.key)
        .setFilePath(downloader.initLazy.value + "/" + task.videoId + "_" + task.episode)
        .ignoreCheckPermissions()
        .create()
    downloader.downloadController.updateTask(
        task.key,
        if (downloadId == -1L) {
            { item: DownloadTask -> item.copy(status = -1, message = "下载任务创建失败 -1") }
        } else {
            TaskIdUpdater(url, downloadId)
        }
    )
}
