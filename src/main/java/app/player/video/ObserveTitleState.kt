/*
 * Suspends collecting the download model's title state into SceneFlowCollector given 6.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observeTitleState(scene: LocalPlayerScene) {
    scene.downloadViewModel.titleState.collect(SceneFlowCollector(scene, 6))
}
