/*
 * Forwards each value of the indicatorVisible flow to a PlayerEventCollector tagged 1, suspending
 * until collection ends.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

internal suspend fun playbackStateCollector(scene: PlayerScene) {
    scene.getPlayerViewModel().indicatorVisible.flow.collect(PlayerEventCollector(scene, 1))
}
