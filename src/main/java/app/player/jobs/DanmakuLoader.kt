/*
 * Loads danmaku for the current video. It reads the stored user and stops with a message if no one
 * is logged in. Otherwise it builds a fetch request from the user and the model's indexes, runs it
 * on the repository's dispatcher, and forwards collected items to collector through
 * FlowDispatcher. Fetch errors go to DanmakuErrorReporter mode 0.
 */
package app.player.jobs

import app.logging.firstValue
import app.logging.flowOnDispatcher
import app.player.flow.DanmakuFetchAction
import app.player.flow.DanmakuFlow
import app.player.flow.FlowDispatcher
import app.api.DanmakuApi
import app.repository.DanmakuFetchRequest
import top.calmetra.talnotia.player.VideoViewModel

suspend fun DanmakuLoader(
    model: VideoViewModel,
    token: String,
    snapshot: String,
    url: String,
    collector: (Any?) -> Unit
) {
    val settings = model.settings
    val user = firstValue(settings.userFlow())
    // An empty token or an id of -1 counts as not logged in, so nothing is fetched.
    if (user.token == "" || user.id == -1) {
        model.eventChannel.emit("没有登录啊，我的宝")
        return
    }
    // Throws ClassCastException if the repository is not a DanmakuApi.
    val repository = model.repository as DanmakuApi
    val request = DanmakuFetchRequest(
        repository,
        user.token,
        user.id,
        model.pendingIndex,
        model.currentIndex,
        token,
        snapshot,
        url,
        null
    )
    val fetcher = DanmakuFetchAction(request)
    val dispatcher = flowOnDispatcher(fetcher, repository.dispatcher)
    val danmakuFlow = DanmakuFlow(dispatcher) { _, throwable ->
        DanmakuErrorReporter(
            model = model,
            mode = 0,
            throwable = throwable
        )
    }
    danmakuFlow.collect(
        FlowDispatcher(4, collector, model)
    )
}
