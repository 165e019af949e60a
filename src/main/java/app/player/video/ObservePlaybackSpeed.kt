/*
 * Suspends collecting the playback speed flow into a SceneFlowCollector given 12.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observePlaybackSpeed(scene: LocalPlayerScene) {
    scene.playbackViewModel.playbackSpeedFlow.flow.collect(SceneFlowCollector(scene, 12))
}
