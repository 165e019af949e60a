/*
 * Forwards every flag from the video model into the controller's flagEvents.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

/**
 * Collect flags.
 */

suspend fun PlayerScene.PlayerFlagCollector() = videoViewModel.run {
    flagFlow.collect { playerController.value.flagEvents.emit(it) }
}
