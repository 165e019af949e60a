/*
 * A coroutine body that collects the source flow to completion and discards every value it emits.
 */
package app.player.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class CollectLambda(val source: Flow<Any?>) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.collect()
    }
}
