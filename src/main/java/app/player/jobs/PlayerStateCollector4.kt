/*
 * Suspends while collecting playerScaleScene.queryFlow.b into PlayerEventCollector number 6 for
 * the scene.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

suspend fun PlayerStateCollector4(scene: PlayerScene) {
    val model = scene.playerScaleScene
    model.queryFlow.b.collect(PlayerEventCollector(scene, 6))
}
