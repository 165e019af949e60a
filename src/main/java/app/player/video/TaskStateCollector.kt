/*
 * Uses PreferenceFlow argument 17 and sink argument 0; flowOn moves only the upstream mapping onto
 * the dispatcher, while the sink runs in the caller's context.
 */
package app.player.video

import app.flow.PreferenceFlow
import kotlinx.coroutines.flow.flowOn

// 在仓库的调度器上收集设置数据流，交给 TaskFlowSink 处理
class TaskStateCollector(private val repository: PlayerViewModel3) {
    suspend operator fun invoke() {
        val settings = repository.repository
        val data = settings.dataStore.data
        val mappedFlow = PreferenceFlow(data, 17).flowOn(settings.dispatcher)
        mappedFlow.collect(TaskFlowSink(repository, 0))
    }
}
