package common

import app.fragment.collectors.Success
import app.model2.RankData
import app.model2.VideoCardData
import app.model2.VideoItemData
import app.network.model.VideoInfo
import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.fragment.viewmodel.RankViewModel
import top.calmetra.talnotia.fragment.viewmodel.WeeklyInfoViewModel

/**
 * Puts a load's result into its view model's state as a Success; kind picks the view model:
 * 16 the rank lists (RankViewModel: their names, and each list's videos as cards),
 * 21 a weekday's schedule page (WeeklyInfoViewModel), whose videos become result items.
 */
class ResultCollector(private val kind: Int, private val viewModel: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            16 -> {
                val lists = (value as List<*>).map { it as RankData }
                val viewModel = viewModel as RankViewModel
                viewModel._state.value = Success(lists.map { it.name })
                viewModel._rankState.value = Success(lists.map { list ->
                    list.videoList.map {
                        val video = it as VideoInfo
                        VideoCardData(video.videoId, video.name, video.pic, video.remarks, video.blurb, video.vodHits)
                    }
                })
            }
            21 -> (viewModel as WeeklyInfoViewModel)._state.value = Success(
                (value as List<*>).map {
                    val video = it as VideoInfo
                    VideoItemData(video.videoId, video.name, video.pic, video.remarks)
                }
            )
        }
    }
}
