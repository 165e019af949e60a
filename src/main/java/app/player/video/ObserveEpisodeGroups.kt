/*
 * Suspends collecting the video list model's episode groups into SceneFlowCollector given 14.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observeEpisodeGroups(scene: LocalPlayerScene) {
    LocalPlayerScene.videoListViewModelOf(scene).episodeGroups.collect(SceneFlowCollector(scene, 14))
}
