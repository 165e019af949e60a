/*
 * Forwards every speed value from the player view model to onSpeedChanged.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

internal suspend fun PlayerScene.playerRouteObserver() {
    val vm = playerViewModel
    vm.speed.flow.collect { value ->
        onSpeedChanged(value)
    }
}
