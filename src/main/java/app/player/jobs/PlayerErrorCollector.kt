/*
 * Shows each throwable from the video model's error flow on the controller's player.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

/**
 * Collect video errors.
 */

suspend fun PlayerScene.PlayerErrorCollector() = videoViewModel.run {
    videoError.collect { throwable ->
        playerController.value.player.showError(throwable)
    }
}
