package app.player.flow

import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.scene.video.LocalPlayerScene

/**
 * Applies the window insets to the local player at each switch between fullscreen and portrait
 * (kind 2, the only one made): in portrait the screen starts below the status bar; in fullscreen
 * (landscape, bars hidden) the picture keeps [max] (the larger of the portrait top and bottom
 * insets, where a cutout lies) clear on both sides.
 */
class RangeCollector(
    private val scene: LocalPlayerScene,
    private val max: Int,
    private val insets: Insets,
    private val kind: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        scene.requireBinding().root.updatePadding(top = if (value) 0 else insets.top)
        scene.getPlayerView().updatePadding(left = if (value) max else 0, right = if (value) max else 0)
    }
}
