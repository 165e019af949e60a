/*
 * Pushes a progress event into the player view model's progress channel, suspending for as long as
 * emit does.
 */
package app.player.jobs

import app.player.events.ProgressEvent
import top.calmetra.talnotia.player.PlayerViewModel

suspend fun PlayerEventEmitter(model: PlayerViewModel, event: ProgressEvent) {
    model._progressChannel.emit(event)
}
