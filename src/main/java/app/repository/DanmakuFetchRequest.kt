package app.repository

import app.api.DanmakuApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Sends a danmaku as user uid: text in color at time (whole seconds of play) on episode sindex of
 * video vid (GET video/add_dm with the token headers), and emits the id the shown item takes: 0,
 * as the server's answer carries none. A refused or failed send throws, for the caller's catch.
 */
class DanmakuFetchRequest(
    val repository: DanmakuApi,
    val token: String,
    val uid: Int,
    val vid: Int,
    val sindex: Int,
    val text: String,
    val color: String,
    val time: String,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) {
        repository.addDanmaku(token, uid, vid, sindex, text, color, time).first()
        collector.emit(0L)
    }
}
