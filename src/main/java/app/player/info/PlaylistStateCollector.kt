/*
 * A suspend block for the detail panel that collects the view model's detail flow, skipping null
 * values, into the collector created with code 24.
 */
package app.player.info

import app.talnotia.ui.EventCollector as FragmentCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope

class PlaylistStateCollector(
    private val fragment: DetailFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.detailFlow.filterNotNull().collect(FragmentCollector(24, fragment))
    }
}
