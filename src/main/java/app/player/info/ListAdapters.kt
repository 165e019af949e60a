package app.player.info

import app.adapter.FilterAdapter
import app.adapter.SelectableAdapter
import app.fragment.collectors.Success
import app.fragment.collectors.UiState
import app.model.RelatedVideo
import app.model.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import top.calmetra.talnotia.player.VideoViewModel

// The list members the source list (RelatedFragment) and the episode grid (VideoScene) use, over
// the adapters' ListAdapter lists.

@Suppress("UNCHECKED_CAST")
internal fun SelectableAdapter.currentList(): List<RelatedVideo> = currentList as List<RelatedVideo>

@Suppress("UNCHECKED_CAST")
internal fun FilterAdapter.currentList(): List<Series> = currentList as List<Series>

@Suppress("UNCHECKED_CAST")
internal fun SelectableAdapter.submit(list: List<*>) = submitList(list as List<Any?>)

@Suppress("UNCHECKED_CAST")
internal fun FilterAdapter.submit(list: List<*>) = submitList(list as List<Any?>)

/** Drops the row at [index] (a new list is submitted). */
internal fun SelectableAdapter.remove(index: Int) = submit(currentList().toMutableList().apply { removeAt(index) })

/** A source's id is its code (what loadVideo takes). */
internal val RelatedVideo.id: String get() = code

/**
 * The video's sources once the detail has loaded, the one playing first: the source list
 * (SelectableAdapter kind 3) starts with its first row selected.
 */
@Suppress("UNCHECKED_CAST")
internal val VideoViewModel.innerListStateFlow: Flow<List<RelatedVideo>>
    get() = videoFrom.filterIsInstance<Success>().map { state ->
        val playing = (mutableEpisodeId.value as? Success)?.value
        (state.value as List<RelatedVideo>).sortedByDescending { it.code == playing }
    }

/** A source that offers no episode (nothing to play there): the source list leaves it out. */
@Suppress("UNCHECKED_CAST")
internal val VideoViewModel.deletedMiracastVideoFlow: Flow<UiState>
    get() = videoFrom.filterIsInstance<Success>().mapNotNull { state ->
        (state.value as List<RelatedVideo>).firstOrNull { it.count == 0 }?.let { Success(it.code) }
    }

/** The episode grid's highlight (by the episode's key) without playing it. */
internal fun FilterAdapter.setSelectedPosition(key: Int) {
    previousPosition = selectedPosition
    selectedPosition = key
    notifyDataSetChanged()
}

/** The index of the playing episode. */
internal val VideoViewModel.playerProgressStateFlow: Flow<Any?>
    get() = episodeFlow.filterIsInstance<Success>().map { it.value }

/** The episode grid's title colour. */
internal val app.paging.ColorTheme.titleColor: Int get() = textColor
