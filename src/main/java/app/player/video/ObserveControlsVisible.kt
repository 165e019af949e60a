/*
 * Suspends collecting the playback controls-visible flow into a SceneFlowCollector given 11.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observeControlsVisible(scene: LocalPlayerScene) {
    scene.playbackViewModel.controlsVisibleFlow.flow.collect(SceneFlowCollector(scene, 11))
}
