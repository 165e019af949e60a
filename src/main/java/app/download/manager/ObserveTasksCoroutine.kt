package app.download.manager

import kotlinx.coroutines.flow.collectLatest

suspend fun observeTasks(observer: DownloadObserver) {
    // Each value is discarded; this only suspends while collection runs.
    observer.downloadController.progressFlow.collectLatest { }
}
