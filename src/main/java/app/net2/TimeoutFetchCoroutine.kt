package app.net2

import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withTimeoutOrNull

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Waits up to 10 s for the first URL that passes the probe, then cancels the remaining children.
internal suspend fun CoroutineScope.fetchWithTimeout(urls: List<String>): String? {
    val source = channelFlow {
        launchEach(urls)
    }
    val timeoutResult = withTimeoutOrNull(10000L) {
        awaitResult(source)
    }
    // Cancels every child of the caller's job, stopping probes still running once the wait ends.
    coroutineContext[Job.Key]?.children?.forEach { it.cancel(null) }
    // null when no URL passed the probe in time; the caller falls back then.
    return timeoutResult
}
