/*
 * Rebuilds the local player's episode list. It reads this video's task_table rows through Room,
 * keeps Aria's completed downloads whose id matches a row's taskId, and publishes them sorted by
 * id. It then sums their sizes, sets previous/next availability from the target's position, and
 * plays the target if it is not already selected.
 */
package app.player.video

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.dao.QueryCallable
import app.db.dao.TaskDao
import download.LocalTaskEntity
import com.arialyy.aria.core.Aria
import kotlinx.coroutines.CoroutineScope

/**
 * 下载任务项的协程任务
 * 负责查询本地任务列表和Aria下载任务，并选择播放指定的集数
 */
class DownloadTaskItem(
    private val viewModel: PlayerViewModel2,
    private val videoId: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // 查询本地任务列表
        val currentVideoId = viewModel.videoId
        val taskDao = viewModel.taskDao as TaskDao
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM task_table WHERE video_id IS ? ", 1)
        statement.bindLong(1, currentVideoId.toLong())
        val cancellationSignal = CancellationSignal()
        val callable = QueryCallable(taskDao, statement, 3)
        val tasks: List<LocalTaskEntity> = CoroutinesRoom.execute(taskDao.database, false, cancellationSignal, callable) as List<LocalTaskEntity>

        // 查询 Aria 已完成的下载任务列表
        val ariaTasks = Aria.download(scope).allCompleteTask

        // 匹配本地任务和 Aria 任务构建任务项列表
        val matchedTasks = ArrayList<TaskItem>()
        val iterator = ariaTasks.iterator()
        while (iterator.hasNext()) {
            val ariaTask = iterator.next()
            // Downloads with no matching row are dropped; if several rows share the id, the first
            // wins.
            val matchedTask = tasks.firstOrNull { it.taskId != null && it.taskId == ariaTask.id }
            if (matchedTask != null) {
                matchedTasks.add(TaskItem(matchedTask.videoIndex, ariaTask.fileSize, ariaTask.filePath, matchedTask.name))
            }
        }

        // 排序并更新状态
        val sortedTasks = matchedTasks.sortedWith(compareBy { it.id })
        viewModel.taskListState.value = sortedTasks

        // 计算总大小
        val taskListState = viewModel.taskListState
        val totalSize = taskListState.value.stream().mapToLong { it.size }.sum()
        viewModel.totalSizeState.value = totalSize

        // 更新上一个/下一个按钮启用状态
        val currentIndex = taskListState.value.indexOfFirst { it.id == videoId }
        // When the target is absent, the previous/next states keep their old values.
        if (currentIndex != -1) {
            viewModel.hasPreviousState.value = currentIndex > 0
            viewModel.hasNextState.value = currentIndex < taskListState.value.size - 1
        }

        // 如果目标任务不是当前任务，则播放它
        if (videoId != viewModel.selectedIndex && videoId != -1) {
            viewModel.playEpisode(videoId)
        }
    }
}
