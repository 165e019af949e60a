package app.download.manager

import app.db.entity.VideoQuery
import app.model.Series
import app.model2.VideoInfoData
import app.download.task.DownloadTask2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stores the video record, then builds one download task per series and enqueues it.
 */
internal suspend fun SaveCoroutine(
    owner: Loader,
    key: VideoInfoData,
    tasks: List<Series>,
) {
    owner.executor.insertItem(key.let {
        VideoQuery(
            key = it.key,
            name = it.name,
            url = it.url
        )
    })
    // The pool check repeats here because some callers pass series that were never filtered.
    val k = tasks.map { series ->
        DownloadTask2(
            owner = key.key,
            series = series.key,
            key = series.name,
            link = series.url,
            bangumi = series.selected,
            time = -1L,
            url = key.name,
            type = key.url
        )
    }.filterNot { owner.checker.getPoolState(it.owner, it.series) }
     owner.client.run {
        // The task update runs on Default at the same time as the enqueue loop, in no fixed order.
        scope.launch(Dispatchers.Default) {
            UpdateTasksCoroutine(k)
        }

        for (element in k) {
             downloader.enqueue(element)
        }
    }
}
