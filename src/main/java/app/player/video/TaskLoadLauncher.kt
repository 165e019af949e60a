/*
 * Starts DownloadTaskItem on an IO coroutine in the view model's scope, so the reload is cancelled
 * along with the view model.
 */
package app.player.video

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TaskLoadLauncher(private val receiver: PlayerViewModel2, private val videoId: Int) {
    // 在 ViewModel 的作用域中启动任务列表加载
    fun launch() {
        receiver.viewModelScope.launch(Dispatchers.IO) {
            DownloadTaskItem(receiver, videoId).invoke(this)
        }
    }
}
