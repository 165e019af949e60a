package app.download.manager

import android.content.Context
import api.VideoApi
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
import app.repository.CollectRepository
import top.calmetra.talnotia.MainApplication
import top.calmetra.talnotia.download.AriaDownloader

class DownloadManager2(
    context: MainApplication,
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
}
