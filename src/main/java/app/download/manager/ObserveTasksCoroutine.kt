package app.download.manager

import kotlinx.coroutines.flow.collectLatest

suspend fun observeTasks(observer: DownloadListener) {
    // Hands each running count on to the listener, suspending while collection runs.
    observer.downloadController.progressFlow.collectLatest { observer.onRunningCountChanged(it) }
}
