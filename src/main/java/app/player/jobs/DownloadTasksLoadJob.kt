/*
 * Pairs each emitted playlist of the current source with the Aria download task list and the
 * stored download records, then passes them to downloadTasksCallBack; flow errors become event
 * messages.
 */
package app.player.jobs

import com.arialyy.aria.core.Aria
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import top.calmetra.talnotia.player.VideoViewModel

internal suspend fun VideoViewModel.downloadTasksLoadJob(scope: CoroutineScope) {
    // An empty source key returns before any lookup.
    if (sourceKey == "") return
    val taskList = Aria.download(scope).taskList
    // Local download records of this video, keyed by episode index
    val taskMap = taskDao.tasksByVideoId(videoId).associateBy { it.index }
    store.playListFlow(videoId, sourceKey, -1)
        .onEach { }
        .catch { error ->
            eventChannel.emit(error.message.orEmpty())
        }
        .collect { episodes ->
            downloadTasksCallBack(episodes, taskMap, taskList)
        }
}
