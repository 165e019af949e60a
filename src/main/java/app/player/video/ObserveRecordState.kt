/*
 * Suspends collecting the download model's record state into SceneFlowCollector given 0.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observeRecordState(scene: LocalPlayerScene) {
    scene.downloadViewModel.recordState.collect(SceneFlowCollector(scene, 0))
}
