/*
 * Starts local playback. It asks the task DAO whether videoId and id have a task, and if not,
 * shows a message and stops. Otherwise it stores videoId on the view model and launches two
 * concurrent IO coroutines on its scope: one loads the record's URL and title, and the other
 * rebuilds the task list with id as the target.
 */
package app.player.video

import androidx.lifecycle.viewModelScope
import app.db.dao.TaskDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.calmetra.talnotia.scene.video.LocalPlayerScene

/**
 * 播放本地视频的协程任务
 * 检查选集是否存在对应的下载任务，存在时查询本地记录并加载任务列表
 */
class PlayLocalVideoJob(
    private val scene: LocalPlayerScene,
    private val videoId: Int,
    private val id: Int
) {
    suspend operator fun invoke() {
        val viewModel = scene.viewModel

        // 验证: 检查选集是否有对应的下载任务
        if (!(viewModel.taskDao as TaskDao).hasTask(videoId, id)) {
            scene.messageView.show("不存在当前资源")   // 提示不存在当前资源
            return
        }

        val currentViewModel = scene.viewModel
        // 设置当前视频ID
        currentViewModel.videoId = videoId
        // 在协程中查询本地记录
        currentViewModel.viewModelScope.launch(Dispatchers.IO) {
            LocalRecordQuery(currentViewModel, videoId).invoke()
        }

        // 在协程中加载任务列表
        currentViewModel.viewModelScope.launch(Dispatchers.IO) {
            TaskLoadLauncher(currentViewModel, id).launch()
        }
    }
}
