/*
 * Fetches the next page of the collection list for the current video and user and emits it to the
 * current collect list. It loads only on the first call or when currentIndex has passed
 * currentSource.
 */
package app.player.jobs

import kotlinx.coroutines.flow.catch
import top.calmetra.talnotia.player.VideoViewModel

internal suspend fun VideoViewModel.loadMoreVideosJob() {
    val isFirstLoad = currentIndex == -1L && currentSource == -1
    val shouldLoad = isFirstLoad || (currentIndex > currentSource)
    if (!shouldLoad) return

    // With 450 entries loaded, the page is 450 / 200 + 1 = 3.
    val size = currentSource
    // Pages hold 200 entries; the next page follows the ones already loaded
    val page = if (isFirstLoad) 1 else ((size / 200) + 1)
    val videoId1 = videoId
    val userId1 = userId
    store.collectListFlow(videoId1, userId1, page, 200)
        .catch { error ->
            eventChannel.emit(error.message.orEmpty())
        }
        .collect { body ->
            body.handleCollectionList()?.let { collects ->
                _currentCollectList.emit(collects)
            }
        }
}
