package app.player.jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import top.calmetra.talnotia.player.PlayerScene

/**
 * Each event gets its own coroutine, so handlers may overlap and finish out of order.
 */
internal suspend fun PlayerScene.playerStateCollector2(scope: CoroutineScope) {
    val vm = playerViewModel
    vm.progressEvents.flow.collect { rawEvent ->
        // Handling runs in the caller's scope so the collector is not blocked
        scope.launch { handlePlayerEvent(rawEvent) }
    }
}
