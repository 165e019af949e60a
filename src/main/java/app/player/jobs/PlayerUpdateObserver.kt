/*
 * Forwards every progress value from the player view model to onProgressChanged.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

internal suspend fun PlayerScene.playerUpdateObserver() {
    val vm = playerViewModel
    vm.progress.flow.collect { value ->
        onProgressChanged(value)
    }
}
