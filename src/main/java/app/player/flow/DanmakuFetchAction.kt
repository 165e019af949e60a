package app.player.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** A cold flow that runs block when collected (kotlinx.coroutines' flow { } builder). */
class DanmakuFetchAction<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)

/** upstream with its errors handed to handler (kotlinx.coroutines' catch operator). */
class DanmakuFlow<T>(upstream: Flow<T>, handler: suspend (FlowCollector<T>, Throwable) -> Unit) :
    Flow<T> by upstream.catch({ handler(this, it) })
