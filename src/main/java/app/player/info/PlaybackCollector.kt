/*
 * Collects the playlist flow, maps each value through episodeSeries, and hands the results to a
 * FlowCollectorAdapter that wraps a StateDispatcher bound to the fragment's adapter.
 */
package app.player.info

import app.sheet.FlowCollectorAdapter
import app.sheet.StateDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

class PlaybackCollector(private val fragment: PlaylistFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel
        model.playlistFlow.map(::episodeSeries).collect(FlowCollectorAdapter(2, StateDispatcher(3, fragment.adapter)))
    }
}

/** The download panel's list collector: PlaybackCollector. */
typealias PlaylistItemsCollector = PlaybackCollector
