/*
 * Reads the view model's tasks and pushes a state pair for each task into taskStateEvents, which
 * the download screen shows by swapping the matching list item's state.
 */
package app.download.scene

import app.fragment.LoadStateCollector
import top.calmetra.talnotia.scene.download.RunViewModel

class EventCollector(private val model: RunViewModel) {

    suspend fun collectTasks() {
        model.tasks.collect(LoadStateCollector(4, model))
    }

    // Publishes the current state of every task once
    suspend fun emitTaskStates() {
        for (task in model.tasks.value) {
            // The cast fails if the store holds a value that is not a TaskState.
            val state = model.taskStore.stateOf(task.id).value as TaskState
            model.taskStateEvents.emit(Pair(task, state))
        }
    }
}
