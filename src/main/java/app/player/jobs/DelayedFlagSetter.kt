/*
 * Waits one second, then sends true on the scene's event channel.
 */
package app.player.jobs

import kotlinx.coroutines.delay
import top.calmetra.talnotia.player.PlayerScene

class DelayedFlagSetter(
    private val scene: PlayerScene,
) {
    suspend fun run() {
        delay(1000L)
        scene.eventChannel.send(true)
    }
}
