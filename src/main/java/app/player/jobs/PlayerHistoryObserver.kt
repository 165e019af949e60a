/*
 * Forwards every fullscreen value from the player view model to onFullscreenChanged.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

internal suspend fun PlayerScene.playerHistoryObserver() {
    val vm = playerViewModel
    vm.fullscreen.flow.collect { value ->
        onFullscreenChanged(value)
    }
}
