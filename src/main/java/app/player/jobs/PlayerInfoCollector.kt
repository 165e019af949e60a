/*
 * Copies every info state from the controller into the video model's playerInfo.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

/**
 * Collect the info state.
 */

suspend fun PlayerScene.PlayerInfoCollector() = playerController.value.run {
    infoState.collect { videoViewModel.playerInfo = it }
}
