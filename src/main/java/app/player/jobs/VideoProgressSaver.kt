/*
 * Saves playback progress for pendingIndex. It writes locally when the stored user has an empty
 * token or an id of -1, and otherwise through the progress repository. In both cases it sends the
 * history, current time and title.
 */
package app.player.jobs

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.timeout
import top.calmetra.talnotia.player.VideoViewModel

/**
 * Save progress locally when no user is logged in, otherwise through the progress repository.
 */

@OptIn(FlowPreview::class)
suspend fun VideoViewModel.VideoProgressSaver(history: Long, currentTime: Long) {
    val userData = settings.userDataFlow().first()
    val userId = userData.id
    val token = userData.token
    if (token.isEmpty() || userId == -1) {
        saveLocalProgress(pendingIndex, history, currentTime, currentTitle)
    } else {
        val flow = progressRepository
            .saveVideoProgress(token, userId, pendingIndex, history, currentTime, currentTitle, currentIndex, currentSource)
        // Each attempt times out after 3 seconds. retryWhen retries after attempts 0, 1 and 2 with
        // a 3 second pause, so there are up to four tries. After that the error becomes a snackbar
        // message, and successful results go to ReloadCollector.
        flow
            .timeout(3.seconds)
            .retryWhen { _, attempt -> attempt < 3 && run { delay(3000); true } }
            .catch { runCatching { snackbarMessageFlow.emit(it.userFriendlyMessage) } }
            .collect(ReloadCollector(this, history, currentTime))
    }
}
