package app.download.manager

import android.content.Context
import app.api.DanmakuApi as VideoApi
import dao.LocalDao
import app.db.dao.PlayerEngine as TaskDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.DownloadTask
import app.api.DanmakuApi as CollectRepository
import top.calmetra.talnotia.download.AriaDownloader

class DownloadManager2(
    context: Context,
    val localDao: LocalDao,
    val taskDao: TaskDao,
    source: CollectRepository,
    val listener: DownloadListener,
    val taskStateStore: DownloadManager
) {
    val context: Context = context
    val source: VideoApi = source
    /**
     * Main-thread scope; SupervisorJob keeps one failed child from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * null means tasks are not loaded yet, which differs from an empty list.
     */
    val state = MutableStateFlow<List<DownloadTask>?>(null)

    val taskFlow: StateFlow<List<DownloadTask>?> = state.asStateFlow()

    /** Aria's number of downloads that run at once, once a screen has read or set it (shared by the download screens). */
    val maxTaskNum = MutableStateFlow<Int?>(null)
    /**
     * Counts tasks with status 1 and is started eagerly, so it is current before anyone collects.
     */
    val progressFlow: StateFlow<Int> = state
        .map { tasks -> tasks.orEmpty().count { it.status == 1 } }
        .stateIn(scope, SharingStarted.Eagerly, 0)
    /**
     * The Aria downloader is created on first use, not during construction.
     */
    val downloaderLazy = lazy { AriaDownloader(context, this, taskStateStore, this.source) }

    init {
        scope.launch(Dispatchers.IO) { syncTasks(download = this@DownloadManager2) }
        listener.downloadController = this
        scope.launch { observeTasks(listener) }
    }

    val downloader: AriaDownloader by downloaderLazy

    fun updateTask(
        key: String,
        transform: (DownloadTask) -> DownloadTask
    ) {
        scope.launch(Dispatchers.IO) {
            app.download.manager.updateTask(this, download = this@DownloadManager2, key, transform)
        }
    }

    /**
     * Deletes the episodes given as (videoId, episode): they leave the lists at once (hidden),
     * their Aria downloads are cancelled with their files, then their rows leave task_table.
     */
    fun deleteTasks(episodes: List<Pair<Int, Int>>) {
        val matches = { task: DownloadTask -> (task.videoId to task.episode) in episodes }
        scope.launch(Dispatchers.IO) {
            updateTasks(this, this@DownloadManager2) { tasks ->
                tasks.orEmpty().map { if (matches(it)) it.copy(hidden = true) else it }
            }
            state.value.orEmpty().filter { matches(it) && it.taskId != -1L }.forEach {
                downloader.receiver.load(it.taskId).ignoreCheckPermissions().cancel(true)
            }
            updateTasks(this, this@DownloadManager2) { tasks -> tasks.orEmpty().filterNot(matches) }
        }
    }

    /** The unfinished task with key [key], if listed. */
    private fun unfinished(key: String): DownloadTask? =
        state.value.orEmpty().firstOrNull { it.key == key && it.status != 2 && !it.hidden }

    /** Pauses every download Aria runs or queues. */
    fun pauseAll() {
        downloader.receiver.stopAllTask()
    }

    /** Starts every unfinished task again: Aria resumes, restarts or creates each one. */
    fun startAll() {
        state.value.orEmpty().filter { it.status != 2 && !it.hidden }.forEach { downloader.restoreTask(it, resumePaused = true) }
    }

    /** Pauses the task with key [key]. */
    fun stopTask(key: String) {
        val task = unfinished(key) ?: return
        if (task.taskId != -1L) downloader.receiver.load(task.taskId).ignoreCheckPermissions().stop()
    }

    /** Resumes a paused task or retries a failed one (a refreshed URL for a failed task). */
    fun startTask(key: String) {
        val task = unfinished(key) ?: return
        downloader.restoreTask(task, resumePaused = true)
    }
}
