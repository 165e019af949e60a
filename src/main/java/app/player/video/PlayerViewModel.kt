package app.player.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.dao.DownloadDao
import app.db.dao.PlayerEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

/** The local player's episode view model under the name its Kotlin callers use. */
typealias PlayerViewModel2 = PlayerViewModel

/**
 * 本地播放器视图模型
 * 管理本地视频的任务列表与播放状态
 */
class PlayerViewModel(
    val taskDao: PlayerEngine,
    val localDao: DownloadDao
) : ViewModel() {

    /** 当前视频ID */
    var videoId = 0

    val recordState = MutableStateFlow<Any?>(null)
    /**
     * filterNotNull keeps collectors silent until a first non-null value is set, since null marks
     * the unset state.
     */
    val record: Flow<Any> = recordState.asStateFlow().filterNotNull()

    /** 任务列表状态 */
    val taskListState = MutableStateFlow<List<TaskItem>>(emptyList())
    val taskList: StateFlow<List<TaskItem>> = taskListState.asStateFlow()

    /** 当前播放任务的 id */
    @Volatile
    var selectedIndex = -1

    val pathState = MutableStateFlow<String?>(null)
    val path: Flow<String> = pathState.asStateFlow().filterNotNull()

    /** 是否有上一个视频 */
    val hasPreviousState = MutableStateFlow<Boolean?>(null)
    val hasPrevious: Flow<Boolean> = hasPreviousState.asStateFlow().filterNotNull()

    /** 是否有下一个视频 */
    val hasNextState = MutableStateFlow<Boolean?>(null)
    val hasNext: Flow<Boolean> = hasNextState.asStateFlow().filterNotNull()

    /** 播放URL状态 */
    val playUrlState = MutableStateFlow<String?>(null)
    val playUrl: Flow<String> = playUrlState.asStateFlow().filterNotNull()

    /** 标题状态 */
    val titleState = MutableStateFlow<String?>(null)
    val title: Flow<String> = titleState.asStateFlow().filterNotNull()

    /** 总大小状态 */
    val totalSizeState = MutableStateFlow<Long?>(null)
    val totalSize: Flow<Long> = totalSizeState.asStateFlow().filterNotNull()

    /**
     * 播放上一个视频
     */
    fun playPrevious() {
        // hasPreviousState was computed for the id at load time, so the index is rechecked against
        // selectedIndex.
        if (hasPreviousState.value != true) {
            return
        }
        // indexOfFirst returns -1 when the current task is not in the list, and then nothing
        // plays.
        val currentIndex = taskListState.value.indexOfFirst { it.id == selectedIndex }
        if (currentIndex != -1 && currentIndex > 0) {
            playEpisode(taskListState.value[currentIndex - 1].id)
        }
    }

    /**
     * 播放指定任务
     * @param id 任务项 id
     */
    fun playEpisode(id: Int) {
        // 查找对应的任务项
        val taskItem = taskListState.value.firstOrNull { it.id == id } ?: return
        selectedIndex = id

        // 在协程中播放该任务
        viewModelScope.launch(Dispatchers.IO) {
            // An unknown id returns before launching; the job keeps the item found now, even if
            // the list changes later.
            PlayEpisodeJob(this@PlayerViewModel, taskItem, id).invoke()
        }
    }

    /**
     * 播放下一个视频
     */
    fun playNext() {
        // Same checks as playPrevious toward the end: in a list of 3 at index 2 nothing plays.
        if (hasNextState.value != true) {
            return
        }
        val currentIndex = taskListState.value.indexOfFirst { it.id == selectedIndex }
        if (currentIndex != -1 && currentIndex < taskListState.value.size - 1) {
            playEpisode(taskListState.value[currentIndex + 1].id)
        }
    }

    /** An episode picked in the list (the adapter's select listener). */
    fun onIndexChanged(id: Int) = playEpisode(id)

    /**
     * Play (true) or pause (false) asked for by the controls' play and pause buttons; the local
     * player scene hands it to the playback view model.
     */
    val playRequests = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun play() {
        playRequests.tryEmit(true)
    }

    fun pause() {
        playRequests.tryEmit(false)
    }

    /**
     * Reads the task list again (a download completed, or playback ended), keeping the episode
     * that is playing; the previous/next states follow the new list.
     */
    fun refresh() {
        TaskLoadLauncher(this, selectedIndex).launch()
    }
}
