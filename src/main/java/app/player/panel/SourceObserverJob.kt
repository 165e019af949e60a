/*
 * Keeps the list's selection on the episode the view model reports. Only Success values of
 * episodeFlow pass, each is cast to an Int position, and SelectionCallback kind 0 redraws rows
 * only when that position differs.
 */
package app.player.panel

import app.download2.RequestRunner
import app.fragment.collectors.Success
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope
import top.calmetra.talnotia.player.VideoViewModel

class SourceObserverJob(
    val fragment: EpisodePanelFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel.value as VideoViewModel
        // The episode state holds the index once one is chosen.
        val flow = model.episodeFlow.filterIsInstance<Success>().map { it.value as Int }
        val collector = SelectionCallback(0, fragment)
        RequestRunner.launchCollect(flow, collector = collector)
    }
}
