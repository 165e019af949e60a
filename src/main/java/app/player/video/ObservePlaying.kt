package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observePlaying(scene: LocalPlayerScene) {
    // Suspends while the play state emits; cancel the caller to stop.
    scene.playbackViewModel.playingFlow.flow.collect(SceneFlowCollector(scene, 10))
}
