package app.download.scene

import kotlinx.coroutines.flow.FlowCollector
import model.DownloadTask
import top.calmetra.talnotia.scene.download.LocalViewModel

/**
 * Maps the local downloads' task lists for the screen; mode picks the mapping. 0: the unfinished
 * tasks to the header (LocalViewModel.classifyTasks). 1: the downloaded episodes to the list rows,
 * one per video in the order the videos first appear: a video with one episode is a
 * UiLocalSingleItem, one with several a UiLocalListItem (their sizes summed, their count kept).
 */
class ItemsMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val model: LocalViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val tasks = value as List<DownloadTask>
        when (mode) {
            0 -> downstream.emit(LocalViewModel.classifyTasks(model, tasks))
            else -> downstream.emit(tasks.groupBy { it.videoId }.map { (videoId, episodes) ->
                val first = episodes.first()
                if (episodes.size == 1) {
                    UiLocalSingleItem(videoId, first.episode, first.fileSize, first.videoName, first.cover, first.episodeName)
                } else {
                    UiLocalListItem(videoId, first.videoName, first.cover, episodes.sumOf { it.fileSize }, episodes.size)
                }
            })
        }
    }
}
