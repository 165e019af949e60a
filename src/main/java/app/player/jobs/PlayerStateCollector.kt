package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

/**
 * Collect the player's buffering state.
 */

suspend fun PlayerScene.PlayerStateCollector() = playerController.value.run {
    // playerController.value is read once, so a later replacement controller is not followed.
    bufferingState.collect { player.showBuffering(it) }
}
