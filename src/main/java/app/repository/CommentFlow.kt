package app.repository

import android.util.Log
import app.api.DanmakuApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/** The video repository as the comment jobs name it. */
typealias DanmakuRepository = DanmakuApi

/**
 * Posts text as user aid's comment on video roomNum, a reply when cid (the parent comment) is not
 * 0, and emits 0 once the server took it (its answer carries no id), or -1 when it refused or
 * could not be reached.
 */
class CommentFlow(
    val repository: DanmakuRepository,
    val token: String,
    val aid: Int,
    val roomNum: Int,
    val cid: Int,
    val text: String,
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        val sent = try {
            repository.addComment(token, aid, roomNum, cid, text).first()
            0
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            -1
        }
        collector.emit(sent)
    }
}

/** Emits the pinned comment (video/top_comment) as the app's comment. */
class CollectFlow(val repository: DanmakuRepository) : suspend (FlowCollector<app.model2.Comment>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<app.model2.Comment>) {
        val top = repository.getTopComment().first()
        // Only the author and the text are known: no id, parent, time or counts.
        collector.emit(app.model2.Comment(-1, -1, -1, top.userPortrait, top.name, 0L, top.content, 0, 0L, emptyList<Any>()))
    }
}

/**
 * The comment jobs' error handlers, by kind: 4 (the pinned comment failed to load, e.g. there is
 * none yet) logs it and emits nothing, so no pinned comment is shown.
 */
class ResultFunction<T>(val kind: Int) : suspend (FlowCollector<T>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) {
        Log.w("ResultFunction", "kind $kind", error)
    }
}
