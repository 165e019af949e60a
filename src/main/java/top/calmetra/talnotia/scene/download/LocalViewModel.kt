package top.calmetra.talnotia.scene.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.DownloadTask as DownloadTask2
import app.download.manager.DownloadManager
import app.download.manager.DownloadManager2
import app.download.scene.ErrorGroup
import app.download.scene.ErrorState2 as ErrorState
import app.download.scene.IdleResult
import app.download.scene.RunningGroup
import app.download.scene.RunningState
import app.download.scene.StopState
import app.download.scene.StoppedGroup
import app.download.scene.TaskItem
import app.download.scene.ViewModelCollector as ViewModelFlow
import app.download.scene.WaitingGroup
import app.download.manager.DeleteRequests
import app.download.scene.LocalHeader
import app.download.scene.UiLocalItem
import app.di.StateSource
import app.download.scene.WaitingState
import flows.MappedFlow
import repository.Repository
import app.logging.FlowUtils

class LocalViewModel(val repository: DownloadManager, val container: Repository) :
    ViewModel() {

    val tasks = FlowUtils.stateIn(
        MappedFlow<List<DownloadTask2>>((container.manager as DownloadManager2).taskFlow, 3),
        viewModelScope,
        emptyList()
    )

    val taskItems = MappedFlow<List<DownloadTask2>>(tasks, 9)

    val selectedTasks = FlowUtils.stateIn(MappedFlow<List<DownloadTask2>>(tasks, 10), viewModelScope, emptyList())

    val selectedSummary = FlowUtils.stateIn(ViewModelFlow(selectedTasks, this, 0), viewModelScope, IdleResult as Any)

    val itemSummary = FlowUtils.stateIn(ViewModelFlow(taskItems, this, 1), viewModelScope, emptyList<UiLocalItem>() as Any)

    // The names the local downloads screen (LocalDownloadScene, its collectors and dialogs) reads them by.
    /** The downloaded episodes, as the screen finds the one to play. */
    val records = StateSource(FlowUtils.stateIn(taskItems, viewModelScope, emptyList()))

    /** The list rows: one per video (a single episode as itself, several as a group). */
    @Suppress("UNCHECKED_CAST")
    val items = StateSource(itemSummary as kotlinx.coroutines.flow.StateFlow<List<UiLocalItem>>)

    /** The header: the unfinished task shown first, or IdleResult. */
    @Suppress("UNCHECKED_CAST")
    val groups = StateSource(selectedSummary as kotlinx.coroutines.flow.StateFlow<LocalHeader>)

    /** The rows again, for the list's edit action and adapter. */
    val events get() = items

    /** Where the screen sends the episodes to delete, as (videoId, episode) pairs. */
    val deleteRequests = DeleteRequests(container.manager)

    companion object {
        /** A state's progress in percent (100 once completed, 0 when not known). */
        @JvmStatic
        fun progressOf(state: app.download.scene.DownloadState): Int = when (state) {
            is RunningState -> state.progress
            is StopState -> state.progress
            is WaitingState -> state.progress
            is app.download.scene.DoingState -> state.progress
            is app.download.scene.CompletedState -> 100
            else -> 0
        }

        /**
         * Sums the tasks up into one group: running beats stopped, stopped beats waiting,
         * waiting beats error. The group keeps the first task of its rank and the item count.
         */
        @JvmStatic
        suspend fun classifyTasks(model: LocalViewModel, list: List<DownloadTask2>): Any {
            // An empty list returns IdleResult, and so does a list whose states match none of the
            // four branches.
            var result: Any = IdleResult
            for (task in list) {
                // The state is read once as its current value, so a later state change has no
                // effect until the next call.
                val state = model.repository.stateFlow(task.id).value
                val size = list.size
                val taskItem = TaskItem(
                    current = progressOf(state).toLong(),
                    total = 100L,
                    id = task.id,
                    name = task.name,
                    subtitle = task.episodeName,
                    cover = task.cover
                )
                // For states error, waiting, stopped in that order the result goes ErrorGroup,
                // WaitingGroup, StoppedGroup; a running task after them ends at RunningGroup.
                when (state) {
                    is ErrorState -> {
                        if (result == IdleResult) {
                            result = ErrorGroup(taskItem, size)
                        }
                    }

                    is StopState -> {
                        if (result == IdleResult || result is ErrorGroup || result is WaitingGroup) {
                            result = StoppedGroup(taskItem, size)
                        }
                    }

                    is WaitingState -> {
                        if (result == IdleResult || result is ErrorGroup) {
                            result = WaitingGroup(taskItem, size)
                        }
                    }

                    is RunningState -> {
                        // Nothing outranks RunningGroup, so the first running task is kept.
                        if (result == IdleResult || result is ErrorGroup || result is WaitingGroup || result is StoppedGroup) {
                            result = RunningGroup(taskItem, size)
                        }
                    }
                }
            }
            return result
        }
    }
}
