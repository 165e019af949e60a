/*
 * Collects the settings view model's event flow, passing each value to PlayerEventCollector built
 * with index 19.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

class CommentCollector(private val scene: PlayerScene) {
    suspend fun collectFlow() {
        scene.getSettingsViewModel().events.flow.collect(PlayerEventCollector(scene, 19))
    }
}
