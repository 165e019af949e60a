package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

suspend fun VideoInfoCollector(scene: PlayerScene) {
    val model = scene.videoViewModel
    // Suspends while hasPrevFlow emits; 4 is this collector's PlayerEventCollector number.
    model.hasPrevFlow.collect(PlayerEventCollector(scene, 4))
}
