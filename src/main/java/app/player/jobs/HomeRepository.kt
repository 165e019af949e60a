package app.player.jobs

import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.player.PlayerViewModel

/**
 * Puts a player setting read from the preferences into the player view model: kind 0 the speed,
 * 1 the picture scale, 2 whether danmaku are shown.
 */
class HomeRepository(private val model: PlayerViewModel, private val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                model.mutableSpeed.value = value as Double
                model.currentSpeed = value
            }
            1 -> model.mutableProgress.value = value as Int
            else -> model.mutableMuted.value = value as Boolean
        }
    }
}
