package app.download.manager

import kotlinx.coroutines.flow.collectLatest
import top.calmetra.talnotia.download.DownloadService

suspend fun startVideoDownload(service: DownloadService) {
    // Forwards each running count to the service, suspending while collection lasts.
    service.videoDownloadController.progressFlow.collectLatest {
        service.onRunningCountChanged(it)
    }
}
