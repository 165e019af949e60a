package top.calmetra.talnotia.scene.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.DownloadTask as DownloadTask2
import app.download.manager.DownloadManager
import app.download.manager.DownloadManager2
import downloadscene.ErrorGroup
import downloadscene.ErrorState
import downloadscene.IdleResult
import downloadscene.RunningGroup
import app.download.scene.RunningState
import app.download.scene.StopState
import downloadscene.StoppedGroup
import downloadscene.TaskItem
import downloadscene.ViewModelFlow
import downloadscene.WaitingGroup
import app.download.scene.WaitingState
import flows.MappedFlow
import repository.Repository
import app.logging.FlowUtils

class LocalViewModel(val repository: DownloadManager, val container: Repository) :
    ViewModel() {

    val tasks = FlowUtils.stateIn(
        MappedFlow((container.manager as DownloadManager2).taskFlow, 5),
        viewModelScope,
        emptyList()
    )

    val taskItems = MappedFlow(tasks, 9)

    val selectedTasks = FlowUtils.stateIn(MappedFlow(tasks, 10), viewModelScope, emptyList())

    val selectedSummary = FlowUtils.stateIn(ViewModelFlow(selectedTasks, this, 0), viewModelScope, emptyList())

    val itemSummary = FlowUtils.stateIn(ViewModelFlow(taskItems, this, 1), viewModelScope, IdleResult)

    companion object {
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
                // The count comes from the first value of taskItems, not from list, and is fetched
                // again for every task.
                val size = FlowUtils.first(model.taskItems).size
                val taskItem = TaskItem(
                    current = task.downloaded,
                    total = task.total,
                    id = task.id,
                    name = task.name,
                    savePath = task.path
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
