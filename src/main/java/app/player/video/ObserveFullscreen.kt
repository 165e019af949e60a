/*
 * Suspends collecting the playback fullscreen flow into a SceneFlowCollector given 9.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observeFullscreen(scene: LocalPlayerScene) {
    scene.playbackViewModel.fullscreenFlow.flow.collect(SceneFlowCollector(scene, 9))
}
