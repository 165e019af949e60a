/*
 * Rebuilds the in-memory task list from the stored rows and fills in the title and cover from the
 * local store. It then reconciles each task with Aria's record of it. Each Aria state sets the
 * task's entry in taskStateStore and picks its status. Cancelled tasks are dropped and the others
 * in progress are resumed.
 */
package app.download.manager

import com.arialyy.aria.core.common.AbsEntity
import kotlinx.coroutines.flow.update
import model.DownloadTask
import app.download.scene.CompletedState
import app.download.scene.ErrorState2
import app.download.scene.RunningState
import app.download.scene.StopState
import app.download.scene.UnknownState
import app.download.scene.WaitingState

@Suppress("DuplicatedCode")
internal suspend fun syncTasks(download: DownloadManager2) {
    // A stored null taskId becomes -1, and the title and cover are empty when the video has no
    // local entry.
    val tasks = download.taskDao.queryTasks().map { stored ->
        val local = download.localDao.hasTask(stored.videoId)
        DownloadTask(
            key = stored.uuid,
            videoId = stored.videoId,
            episode = stored.videoIndex,
            episodeName = stored.name,
            sourceUrl = stored.url,
            url = stored.parsedUrl,
            needParse = stored.needParse,
            taskId = stored.taskId ?: -1L,
            videoName = local?.title.orEmpty(),
            cover = local?.cover.orEmpty()
        )
    }
    val updatedTasks = tasks.mapNotNull { task ->
        val downloader = download.downloader
        val receiver = downloader.receiver
        val entity: AbsEntity? = receiver.getDownloadEntity(task.taskId)
        // With no Aria entity, the status is 0 and taskStateStore keeps whatever it held.
        if (entity == null) {
            task.copy(status = 0)
        } else {
            // Aria state 7 marks a cancelled task; it gets no state and is dropped
            if (entity.state != 7) {
                val percent = entity.percent
                val fileSize = entity.fileSize
                downloader.taskStateStore.stateOf(task.key).value = when (entity.state) {
                    0 -> ErrorState2()
                    1 -> CompletedState(fileSize)
                    2 -> StopState(percent)
                    3 -> WaitingState(percent)
                    4 -> RunningState(percent, entity.speed)
                    5 -> WaitingState(percent)
                    6 -> WaitingState(percent)
                    else -> UnknownState.INSTANCE
                }
            }
            when (entity.state) {
                0 -> task.copy(status = -1, message = "")
                1 -> task.copy(status = 2, fileSize = entity.fileSize)
                7 -> null
                else -> {
                    // Every state other than 0, 1 and 7 is resumed and marked downloading, so even
                    // a stopped download (state 2) restarts on sync.
                    receiver.load(task.taskId).ignoreCheckPermissions().resume()
                    task.copy(status = 1)
                }
            }
        }
    }
    // An empty result leaves state null, so the first later updateTasks saves its whole new list.
    if (updatedTasks.isNotEmpty()) {
        download.state.update { updatedTasks }
    }
}
