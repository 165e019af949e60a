/*
 * Collects the DataStore data, mapped by PreferenceFlow with argument 16, into a TaskFlowSink
 * built with 1; since that data never completes, this suspends until cancelled.
 */
package app.player.video

import app.flow.PreferenceFlow
import kotlinx.coroutines.flow.flowOn

class TaskProgressCollector(private val repository: PlayerViewModel3) {
    suspend operator fun invoke() {
        val settings = repository.repository
        val data = settings.dataStore.data
        val mappedFlow = PreferenceFlow(data, 16).flowOn(settings.dispatcher)
        mappedFlow.collect(TaskFlowSink(repository, 1))
    }
}
