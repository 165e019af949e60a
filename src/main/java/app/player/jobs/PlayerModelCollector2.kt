/*
 * Suspends while collecting buffering.b, passing each value to PlayerEventCollector number 3.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

suspend fun PlayerModelCollector2(scene: PlayerScene) {
    val view = scene.playerViewModel
    view.buffering.b.collect(PlayerEventCollector(scene, 3))
}
