package app.player.video

import app.player.flow.RangeCollector
import top.calmetra.talnotia.scene.video.LocalPlayerScene
import kotlin.math.max

suspend fun collectRangeMax(range: F.c_2, scene: LocalPlayerScene) {
    // Takes the larger of b and d, so b = 3 and d = 5 give 5.
    val max = max(range.b, range.d)
    scene.playbackViewModel.fullscreenFlow.flow.collect(RangeCollector(scene, max, range, 2))
}
