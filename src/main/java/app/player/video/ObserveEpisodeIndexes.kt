/*
 * Suspends collecting the video list model's episode indexes into SceneFlowCollector given 16.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observeEpisodeIndexes(scene: LocalPlayerScene) {
    LocalPlayerScene.videoListViewModelOf(scene).episodeIndexes.collect(SceneFlowCollector(scene, 16))
}
