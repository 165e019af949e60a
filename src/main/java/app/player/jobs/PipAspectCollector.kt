/*
 * Collects the player view model's muted flow, passing each value to a PipAspectFlowCollector with
 * the scene, the insets and the larger of top and bottom. For example, top 24 and bottom 48 gives
 * 48.
 */
package app.player.jobs

import app.player.flow.PipAspectFlowCollector
import app.sheet.Insets
import kotlin.math.max
import top.calmetra.talnotia.player.PlayerScene

class PipAspectCollector(
    private val state: Insets,
    private val scene: PlayerScene,
) {
    suspend fun run() {
        val retrieveSafeInsets: Int =
            max(state.top, state.bottom)
        val viewModel2 = scene.getPlayerViewModel()
        viewModel2.muted.stateFlow.collect(PipAspectFlowCollector(scene, retrieveSafeInsets, state, 1))
    }
}
