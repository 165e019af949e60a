package app.player.panel

import app.player.flow.AdapterUpdateAction
import app.player.info.episodeSeries
import app.sheet.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import top.calmetra.talnotia.player.VideoViewModel

class PlayerStateObserverJob(
    val fragment: EpisodePanelFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Every playlistFlow emission is passed to episodeAdapter through AdapterUpdateAction kind 2,
     * as the episode items (Series) the adapter shows.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel.value as VideoViewModel
        val observer = AdapterUpdateAction(2, fragment.episodeAdapter)
        val collector = FlowCollectorAdapter(1, observer)
        model.playlistFlow.map(::episodeSeries).collect(collector)
    }
}
