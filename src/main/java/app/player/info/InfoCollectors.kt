package app.player.info

import android.view.View
import app.ext.clicks
import app.fragment.collectors.Success
import app.model.Series
import app.model2.VideoItemData
import app.network.model.AdvertData
import app.network.model.VideoInfo
import app.network.model.VideoPlayUrl
import image.ImageLoaders
import image.request.ImageRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import top.calmetra.talnotia.R
import top.calmetra.talnotia.utils.CycRippleTarget

// The info tab's click callback and flow collectors (VideoInfoFragment launches each one; the
// shrunk code named them apart only by their fragment).

/** The episodes of the playing source as the episode lists show them (key = index in the playlist). */
internal fun episodeSeries(list: List<*>): List<Series> = list.mapIndexed { index, item ->
    item as? Series ?: (item as VideoPlayUrl).let { Series(index, it.name, it.url, it.needParse) }
}

/** The header list's episode click (kind 6): plays the tapped episode from its start. */
class InfoBindingCallback(private val fragment: VideoInfoFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(position: Any?) {
        fragment.videoViewModel.playEpisode((position as Number).toInt(), 0L)
    }
}

/** The next-episode button: each click plays the next episode (when there is one). */
class SeriesFlowCollector(private val fragment: VideoInfoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.playNextButton.clicks().collect { fragment.videoViewModel.playNext() }
    }
}

/** The related videos ("猜你喜欢", video/prefer) into the grid. */
class VideoInfoModelCollector(private val fragment: VideoInfoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.videoInfoViewModel.infoFlow.filterIsInstance<Success>().collect { state ->
            fragment.recordAdapter.submitList((state.value as List<*>).map {
                val video = it as VideoInfo
                VideoItemData(video.videoId, video.name, video.pic, video.remarks)
            })
        }
    }
}

/** The video's title (UiStateCollector mode 1). */
class PlayerTitleCollector(private val fragment: VideoInfoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.videoViewModel.titleFlow.collect(UiStateCollector(fragment, 1))
    }
}

/** The subtitle under the title: the update day ("每周一更新") or the area and genre. */
class DetailFlowCollector(private val fragment: VideoInfoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.videoViewModel.videoSubtitle.filterIsInstance<Success>().collect {
            fragment.binding.qualityText.text = it.value as String
        }
    }
}

/** The playing episode's name over the episode list (UiStateCollector's episode mode). */
class PlayerDataCollector(private val fragment: VideoInfoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.videoViewModel.selectedSourceFlow.collect(UiStateCollector(fragment, 2))
    }
}

/** The playing source's episodes into the header list. */
class SourceListCollector(private val fragment: VideoInfoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.videoViewModel.playlistFlow.collect { fragment.headerAdapter.submitList(episodeSeries(it)) }
    }
}

/** Once the tab has an advert (selectedItemFlow), its interstitial is requested (UiStateCollector mode 0). */
class PlayerVideoCollector(private val fragment: VideoInfoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.videoInfoViewModel.selectedItemFlow.collect(UiStateCollector(fragment, 0))
    }
}

/** The playing episode is the selected row of the header list, scrolled into view. */
class EpisodeListCollector(private val fragment: VideoInfoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.videoViewModel.episodeFlow.filterIsInstance<Success>().collect {
            val adapter = fragment.headerAdapter
            val index = it.value as Int
            adapter.pendingPosition = adapter.selectedPosition
            adapter.selectedPosition = index
            adapter.notifyItemChanged(adapter.pendingPosition)
            adapter.notifyItemChanged(index)
            fragment.binding.headerRecyclerView.scrollToPosition(index)
        }
    }
}

/** The tab's banner advert (relatedState): shown with its picture while there is one. */
class CoverFlowCollector(private val fragment: VideoInfoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.videoInfoViewModel.relatedFlow.collect { state ->
            val image = fragment.binding.imageView
            val advert = (state as? Success)?.value as? AdvertData
            image.visibility = if (advert == null) View.GONE else View.VISIBLE
            if (advert != null) {
                val builder = ImageRequestBuilder(image.context)
                builder.url = advert.content
                builder.target(CycRippleTarget(image))
                builder.placeholder(R.drawable.place_holder)
                ImageLoaders.get(image.context).load(builder.build())
            }
        }
    }
}

/** The next-episode button is enabled only while there is a next episode. */
class PlayerSeekCollector(private val fragment: VideoInfoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.videoViewModel.hasNextFlow.collect {
            val button = fragment.binding.playNextButton
            button.isEnabled = it
            button.alpha = if (it) 1f else 0.5f
        }
    }
}
