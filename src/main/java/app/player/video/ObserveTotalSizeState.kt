/*
 * Suspends collecting the download model's total size state into SceneFlowCollector given 8.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observeTotalSizeState(scene: LocalPlayerScene) {
    scene.downloadViewModel.totalSizeState.collect(SceneFlowCollector(scene, 8))
}
