package app.danmaku

import app.player.jobs.DanmakuLoader
import kotlinx.coroutines.CoroutineScope
import top.calmetra.talnotia.player.VideoViewModel
import kotlin.coroutines.Continuation

/**
 * The danmaku send started from the input sheet (FlowDispatcher mode 3): sends text in color at
 * time through [DanmakuLoader]; callback gets the id of the item to show.
 */
class SendDanmakuTask(
    val model: VideoViewModel,
    val text: String,
    val color: String,
    val time: String,
    val callback: (Long) -> Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DanmakuLoader(model, text, color, time) { callback((it as Number).toLong()) }
    }
}
