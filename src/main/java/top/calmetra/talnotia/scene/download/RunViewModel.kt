package top.calmetra.talnotia.scene.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.DownloadTask as DownloadTask2
import app.download.manager.DownloadManager
import app.download.manager.DownloadManager2
import app.download.scene.RunningState
import app.download.scene.UiDownloadItem
import app.download.scene.ViewModelCollector as ViewModelFlow
import app.download.manager.DeleteRequests
import kotlinx.coroutines.flow.StateFlow
import flows.MappedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.Repository
import app.logging.FlowUtils

class RunViewModel(val repository: DownloadManager, val container: Repository) :
    ViewModel() {

    // The unfinished tasks, once loaded (mode 3 drops the null of "not loaded", 8 keeps the unfinished).
    val tasks: StateFlow<List<DownloadTask2>> = FlowUtils.stateIn(
        MappedFlow(MappedFlow<Any>((container.manager as DownloadManager2).taskFlow, 3), 8),
        viewModelScope,
        emptyList()
    )

    // Aria's number of downloads that run at once (1 to 3), as the screen reads it and the sheet sets it.
    val selectedTask = container.manager.maxTaskNum
    val selectedTaskFlow = FlowUtils.filterNotNull(FlowUtils.asStateFlow(selectedTask))
    val progress = FlowUtils.stateIn(ViewModelFlow(tasks, this, 2), viewModelScope, emptyList<UiDownloadItem>())

    val events = MutableSharedFlow<Any>()
    val eventFlow = FlowUtils.asSharedFlow(events)

    val running = MutableStateFlow(false)
    val isRunning = FlowUtils.asStateFlow(running)

    /**
     * Keyed by task id; an entry stays until its id drops out of tasks.
     */
    val pendingJobs = LinkedHashMap<String, Job>()

    init {
        viewModelScope.launch {
            tasks.collect { list ->
                // cancel the jobs of tasks that are no longer listed
                val ids = list.map { task -> task.id }
                // The stale ids are copied into a new list first, so removing from the map never
                // changes the keys mid-iteration.
                pendingJobs.keys.filter { id -> id !in ids }.forEach { id -> pendingJobs.remove(id)?.cancel() }
                // A listed task gets one job that passes each of its state changes to the screen.
                list.filter { task -> task.id !in pendingJobs }.forEach { task ->
                    pendingJobs[task.id] = launch {
                        repository.stateFlow(task.id).collect { state ->
                            events.emit(task to state)
                            running.value = tasks.value.any { repository.stateFlow(it.id).value is RunningState }
                        }
                    }
                }
                // This is recomputed only when tasks emits; a state change on its own leaves the
                // flag as it was.
                running.value = list.any { task ->
                    repository.stateFlow(task.id).value is RunningState
                }
            }
        }
    }

    // data
    // The names the download screen (DownloadFragment, its collectors and dialogs) reads them by.
    val downloadItems get() = progress
    val maxTaskNum get() = selectedTaskFlow
    val maxTaskNumState get() = selectedTask
    val allRunning get() = isRunning
    val taskStates get() = eventFlow
    val taskStateEvents get() = events
    val taskStore get() = repository
    val deleteRequests = DeleteRequests(container.manager)
    val runner get() = repository
    /** The per-task state jobs by task id, as LoadStateCollector kind 4 names them. */
    val coverJobs get() = pendingJobs

    /** Pauses every download (Aria stops all its tasks; their states turn to stopped). */
    fun pauseAll() = container.manager.pauseAll()

    /** Starts every unfinished download again. */
    fun startAll() = container.manager.startAll()

    /** Pauses the task with key [key]. */
    fun stopTask(key: String) = container.manager.stopTask(key)

    /** Resumes or retries the task with key [key]. */
    fun startTask(key: String) = container.manager.startTask(key)
}
