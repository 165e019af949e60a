/*
 * Adapts seeking to a Long-to-Unit function. Each invoke launches SeekBlock with the position on
 * the main dispatcher in the given scope, so invoke returns before the seek runs.
 */
package app.player.jobs

import app.util.PlayerInstance
import app.player.SeekHandler
import top.calmetra.talnotia.player.PlayerScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeekCallback(
    private val scope: CoroutineScope,
    private val store: PlayerInstance,
    private val handler: SeekHandler,
    private val scene: PlayerScene
) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        scope.launch(Dispatchers.Main) {
            handler.SeekBlock(store, p1, scene)
        }
    }
}
