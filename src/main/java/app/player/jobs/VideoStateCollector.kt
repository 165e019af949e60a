package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

suspend fun VideoStateCollector(scene: PlayerScene) {
    val model = scene.videoViewModel
    // Suspends while hasNextFlow emits; 4 (next episode) is its PlayerEventCollector number.
    model.hasNextFlow.collect(PlayerEventCollector(scene, 4))
}
