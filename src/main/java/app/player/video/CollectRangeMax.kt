package app.player.video

import app.player.flow.RangeCollector
import top.calmetra.talnotia.scene.video.LocalPlayerScene
import kotlin.math.max
import androidx.core.graphics.Insets

suspend fun collectRangeMax(range: Insets, scene: LocalPlayerScene) {
    // Takes the larger of the top and bottom insets, so top = 3 and bottom = 5 give 5.
    val max = max(range.top, range.bottom)
    scene.playbackViewModel.fullscreenFlow.flow.collect(RangeCollector(scene, max, range, 2))
}
