package app.danmaku

import androidx.media3.common.Player
import app.player.jobs.DanmakuSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.calmetra.talnotia.player.PlayerScene

/**
 * Called with the id of a danmaku the server accepted: shows it on [scene]'s danmaku layer at the
 * [player]'s position (DanmakuSender), in [scope] on the main thread.
 */
class DanmakuSendCallback(
    private val scope: CoroutineScope,
    private val player: Player,
    private val input: ColorMessage,
    private val scene: PlayerScene,
) : (Long) -> Any? {
    override fun invoke(id: Long): Any? =
        scope.launch(Dispatchers.Main, block = DanmakuSender(player, input, id, scene, null) as suspend CoroutineScope.() -> Unit)
}
