package app.player.panel

import app.download2.RequestRunner
import kotlinx.coroutines.CoroutineScope
import top.calmetra.talnotia.player.VideoViewModel

class SourceObserverJob(
    val fragment: EpisodePanelFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Every value episodeFlow emits moves the adapter's highlight without starting playback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel.value as VideoViewModel
        val flow = model.episodeFlow
        val collector = SelectionCallback(0, fragment)
        RequestRunner.launchCollect(flow, collector = collector)
    }
}
