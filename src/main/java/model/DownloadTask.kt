package model

import java.util.UUID

/**
 * One episode queued for download, as the download manager keeps it (the app's task model; a row
 * of task_table holds its stored part). key is the task's uuid. sourceUrl is the episode's source
 * address and url the address the file is fetched from once resolved; needParse says whether
 * sourceUrl must be resolved through the API first. taskId is Aria's task id (-1 before the
 * download is created). status: 0 new, 1 downloading, 2 completed, -1 failed (with message).
 * hidden marks a task that is being deleted: the lists leave it out at once.
 */
data class DownloadTask(
    val key: String = UUID.randomUUID().toString(),
    val videoId: Int,
    val episode: Int,
    val episodeName: String,
    val sourceUrl: String,
    val url: String = "",
    val needParse: Boolean,
    val taskId: Long = -1L,
    val status: Int = 0,
    val message: String = "",
    val fileSize: Long = 0L,
    val videoName: String = "",
    val cover: String = "",
    val hidden: Boolean = false,
) {
    /** The task's key under the name the screens read. */
    val id: String get() = key

    /** Aria's task id under the name the downloader reads. */
    val downloadId: Long get() = taskId

    val state: Int get() = status

    val title: String get() = videoName

    val subtitle: String get() = episodeName

    val name: String get() = videoName

    val videoIndex: Int get() = episode

    /** The episode under the name the local downloads' delete action reads. */
    val episodeId: Int get() = episode

    val uuid: String get() = key

    val size: Long get() = fileSize

    // events
    /** The video a task belongs to, as the per-video task filter (FilterCollector) reads it. */
    val group: Int get() = videoId
}
