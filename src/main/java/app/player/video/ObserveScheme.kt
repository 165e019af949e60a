/*
 * Suspends collecting the video list model's scheme flow into SceneFlowCollector given 15.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observeScheme(scene: LocalPlayerScene) {
    LocalPlayerScene.videoListViewModelOf(scene).scheme.collect(SceneFlowCollector(scene, 15))
}
