/*
 * Fetches the danmaku source for pendingIndex and stores each result in the view model. Errors
 * become snackbar messages instead of failing the caller, and runCatching keeps a failed emit from
 * throwing.
 */
package app.player.jobs

import kotlinx.coroutines.flow.catch
import top.calmetra.talnotia.player.VideoViewModel

/**
 * Load the video for the pending index and collect the result.
 */

suspend fun VideoViewModel.VideoLoadCollector() {
    videoRepository
        .getDanmakaSource(pendingIndex)
        .catch { runCatching { snackbarMessageFlow.emit(it.userFriendlyMessage) } }
        .collect { value ->
            pendingDanmakaUrls = value.danmakuData
            // Danmaku URLs are stored for every result, but only a result with video data commits
            // it. It takes the source index and name, resets pendingIndex to -1 and clears the
            // danmaku blocking state and buffers.
            value.videoData?.let {
                videoData = it
                currentIndex = value.sourceData.index
                currentSource = value.sourceData.source
                pendingIndex = -1
                hasBlockedBadDanmaku = false
                electionComplete = false
                danmakuHash = ""
                rawDanmakuData.clear()
                blockedText.clear()
                blockedId.clear()
            }
        }
}
