/*
 * Forwards each value of the playing flow to a PlayerEventCollector tagged 2, suspending until
 * collection ends.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

internal suspend fun layoutStateCollector(scene: PlayerScene) {
    scene.getPlayerViewModel().playing.flow.collect(PlayerEventCollector(scene, 2))
}
