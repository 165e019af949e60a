package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

suspend fun VideoInfoCollector(scene: PlayerScene) {
    val model = scene.videoViewModel
    // Suspends while hasPrevFlow emits; 5 (previous episode) is its PlayerEventCollector number.
    model.hasPrevFlow.collect(PlayerEventCollector(scene, 5))
}
