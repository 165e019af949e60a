/*
 * Suspends collecting the download model's play URL state into SceneFlowCollector given 7.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observePlayUrlState(scene: LocalPlayerScene) {
    scene.downloadViewModel.playUrlState.collect(SceneFlowCollector(scene, 7))
}
