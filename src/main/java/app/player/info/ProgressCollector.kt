/*
 * A suspend block that observes the player progress state and passes each value to ProgressHandler
 * kind 0.
 */
package app.player.info

import app.reflect.observe
import kotlinx.coroutines.CoroutineScope

class ProgressCollector(
    private val fragment: EpisodeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.playerProgressStateFlow.observe(action = ProgressHandler(fragment, 0))
    }
}
