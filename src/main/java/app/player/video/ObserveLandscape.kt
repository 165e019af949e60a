package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observeLandscape(scene: LocalPlayerScene) {
    // Suspends while the landscape flow emits; cancel the caller to stop.
    scene.playbackViewModel.landscapeFlow.flow.collect(SceneFlowCollector(scene, 10))
}
