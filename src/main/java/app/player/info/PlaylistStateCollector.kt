package app.player.info

import app.callbacks.FragmentCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the detail state collection for a DetailFragment inside the scope it is launched in.
 */
class PlaylistStateCollector(
    private val fragment: DetailFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every state it emits goes to FragmentCollector along with the fragment; this call stays
        // suspended while collection continues.
        t6.e_2.x0(fragment.viewModel.state).collect(FragmentCollector(24, fragment))
    }
}
