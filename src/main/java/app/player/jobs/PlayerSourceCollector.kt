/*
 * Copies every source state from the controller into the video model's playerSource.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

/**
 * Collect the source state.
 */

suspend fun PlayerScene.PlayerSourceCollector() = playerController.value.run {
    sourceState.collect { videoViewModel.playerSource = it }
}
