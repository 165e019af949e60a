/*
 * Suspends collecting the playback selected-index flow into SceneFlowCollector given 13.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observeSelectedIndex(scene: LocalPlayerScene) {
    scene.playbackViewModel.selectedIndexFlow.flow.collect(SceneFlowCollector(scene, 13))
}
