package app.net2

import app.logging.FlowUtils
import app.player.flow.DanmakuSource

/**
 * Returns what FlowUtils.awaitFirst yields; fetchWithTimeout bounds the wait.
 */
internal suspend fun awaitResult(s: DanmakuSource): String =
    FlowUtils.awaitFirst(s)
