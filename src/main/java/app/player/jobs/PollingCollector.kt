/*
 * Loops over the scene's event channel, ignoring each event's value and calling syncProgress once
 * per event.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

class PollingCollector(private val scene: PlayerScene) {
    suspend fun pollEvents() {
        val events = scene.eventChannel.iterator()
        while (events.hasNext()) {
            events.next()
            scene.syncProgress()
        }
    }
}
