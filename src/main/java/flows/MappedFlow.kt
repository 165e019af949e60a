package flows

import app.talnotia.ui.SwitchCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * flow with each value mapped (or filtered) by SwitchCollector's mode n; for the download lists
 * 3 drops the null of "not loaded yet", 8 and 10 keep the unfinished tasks, 9 the finished ones.
 */
class MappedFlow<T>(private val flow: Flow<*>, private val n: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        @Suppress("UNCHECKED_CAST")
        flow.collect(SwitchCollector(collector as FlowCollector<Any?>, n))
    }
}
