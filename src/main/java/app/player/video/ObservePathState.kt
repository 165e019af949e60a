/*
 * Suspends collecting the download model's path state into a PathStateCollector.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observePathState(scene: LocalPlayerScene) {
    scene.downloadViewModel.pathState.collect(PathStateCollector(scene))
}
