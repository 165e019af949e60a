package top.calmetra.talnotia.scene.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.DownloadTask as DownloadTask2
import app.download.manager.DownloadManager
import app.download.manager.DownloadManager2
import app.download.scene.RunningState
import downloadscene.ViewModelFlow
import flows.MappedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.Repository
import app.logging.FlowUtils

class RunViewModel(val repository: DownloadManager, val container: Repository) :
    ViewModel() {

    val tasks = FlowUtils.stateIn(
        MappedFlow(MappedFlow((container.manager as DownloadManager2).taskFlow, 5), 11),
        viewModelScope,
        emptyList()
    )

    val selectedTask = MutableStateFlow<DownloadTask2?>(null)
    val selectedTaskFlow = FlowUtils.filterNotNull(FlowUtils.asStateFlow(selectedTask))
    val progress = FlowUtils.stateIn(ViewModelFlow(tasks, this, 2), viewModelScope, emptyList())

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
                // This is recomputed only when tasks emits; a state change on its own leaves the
                // flag as it was.
                running.value = list.any { task ->
                    repository.stateFlow(task.id).value is RunningState
                }
            }
        }
    }
}
