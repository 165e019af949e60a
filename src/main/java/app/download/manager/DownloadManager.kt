package app.download.manager

import app.download.scene.DownloadState
import app.download.scene.UnknownState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The download state of every task, one state flow per task key; the Aria callbacks and the
 * startup sync write them, the screens read them. A key never seen yet starts as UnknownState.
 */
class DownloadManager {
    val states = ConcurrentHashMap<String, MutableStateFlow<DownloadState>>()

    fun stateFlowFor(key: String): MutableStateFlow<DownloadState> =
        states.getOrPut(key) { MutableStateFlow(UnknownState.INSTANCE) }

    fun stateOf(key: String): MutableStateFlow<DownloadState> = stateFlowFor(key)

    fun stateFlow(id: String): StateFlow<DownloadState> = stateFlowFor(id)
}
