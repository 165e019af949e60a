package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

/**
 * Collect the playing state of the player model.
 */

suspend fun PlayerScene.PlayerModelCollector() = playerViewModel.run {
    // True plays and false pauses on the controller's current player.
    playing.collect {
        if (it) {
            playerController.value.player.play()
        } else {
            playerController.value.player.pause()
        }
    }
}
