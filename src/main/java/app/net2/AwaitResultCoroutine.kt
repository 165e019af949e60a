package app.net2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Returns the first URL the probes send; fetchWithTimeout bounds the wait.
 */
internal suspend fun awaitResult(s: Flow<String>): String =
    s.first()
