/*
 * Suspends collecting the download task list flow into SceneFlowCollector given 17.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun observeTaskList(scene: LocalPlayerScene) {
    scene.downloadViewModel.taskListState.flow.collect(SceneFlowCollector(scene, 17))
}
