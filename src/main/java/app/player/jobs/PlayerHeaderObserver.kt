/*
 * Forwards every muted value from the player view model to onMutedChanged.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

internal suspend fun PlayerScene.playerHeaderObserver() {
    val vm = playerViewModel
    vm.muted.flow.collect { value ->
        onMutedChanged(value)
    }
}
