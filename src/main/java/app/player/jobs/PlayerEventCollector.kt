package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

/**
 * Collect events.
 */

suspend fun PlayerScene.PlayerEventCollector() = videoViewModel.run {
    // Each event goes to the controller current at emission, in order.
    eventFlow.collect { playerController.value.playerEvents.emit(it) }
}
