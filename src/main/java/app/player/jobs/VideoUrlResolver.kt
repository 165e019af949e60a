/*
 * Requests the playable URL for pendingIndex, passing null token and user id for a guest. It
 * stores the returned video and danmaku data in the view model. A failure is shown as a snackbar
 * message, and runCatching keeps a failed emit from throwing.
 */
package app.player.jobs

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import top.calmetra.talnotia.player.VideoViewModel

/**
 * Resolve video url and collect video data.
 */

suspend fun VideoViewModel.VideoUrlResolver() {
    val userData = settings.userDataFlow().first()
    // An empty token or an id of -1 means no logged-in user
    val token = if (userData.token != "") userData.token else null
    val userId = if (userData.id != -1) userData.id else null
    val flow = videoRepository
        .getVideoUrl(token, userId, pendingIndex)
    flow
        .catch { runCatching { snackbarMessageFlow.emit(it.userFriendlyMessage) } }
        .collect { value ->
            pendingDanmakaUrls = value.danmakuData
            // Danmaku URLs are kept for every result. Only a result with video data takes its
            // source index and name, resets pendingIndex to -1 and clears the per-video danmaku
            // hash, flags and lists.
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
