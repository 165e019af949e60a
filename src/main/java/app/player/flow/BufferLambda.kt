/*
 * A producer body that forwards every upstream value into a ForwardingCollector built around the
 * given producer scope.
 */
package app.player.flow

import app.collect.ForwardingCollector
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

class BufferLambda(
    val upstream: Flow<Any?>
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        upstream.collect(ForwardingCollector(3, scope))
    }
}
