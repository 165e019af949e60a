/*
 * Saves a video and some of its series for download: the video row is inserted first, each series
 * becomes a DownloadTask2 with taskId -1, and tasks the engine already holds are dropped.
 */
package app.download.manager

import download.LocalItem as VideoQuery
import app.model.Series
import app.model2.VideoInfoData
import model.DownloadTask as DownloadTask2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun SaveCoroutine(
    owner: Loader,
    key: VideoInfoData,
    tasks: List<Series>,
) {
    owner.executor.insertItem(key.let {
        VideoQuery(
            id = it.id,
            title = it.name,
            cover = it.pic
        )
    })
    val k = tasks.map { series ->
        DownloadTask2(
            videoId = key.id,
            episode = series.key,
            episodeName = series.name,
            sourceUrl = series.url,
            needParse = series.selected,
            taskId = -1L,
            videoName = key.name,
            cover = key.pic
        )
    }.filterNot { owner.checker.getPoolState(it.videoId, it.episode) }
     owner.client.run {
        // The list update runs on Dispatchers.Default and is not awaited, so the restoreTask loop
        // may run before or after it.
        scope.launch(Dispatchers.Default) {
            updateTasks(this, this@run) { it.orEmpty() + k }
        }

        for (element in k) {
             downloader.restoreTask(element)
        }
    }
}
