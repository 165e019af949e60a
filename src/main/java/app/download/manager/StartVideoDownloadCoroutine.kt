/*
 * Forwards the service's running-download count to the service whenever it changes, and wraps that
 * loop as a suspending block that ignores its scope.
 */
package app.download.manager

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import top.calmetra.talnotia.download.DownloadService

suspend fun startVideoDownload(service: DownloadService) {
    // Collecting a StateFlow never completes normally, so this suspends until the caller is
    // cancelled.
    service.videoDownloadController.progressFlow.collectLatest {
        service.onRunningCountChanged(it)
    }
}

/** The service's download job as the block it launches (the continuation is unused). */
class StartVideoDownloadCoroutine(
    private val service: DownloadService,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startVideoDownload(service)
}
