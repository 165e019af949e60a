package app.common

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * A callbackFlow body that sends Unit for every click on view, and takes its click listener off
 * again when the flow's collector goes.
 */
class ViewClickFlow(
    private val view: View,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (ProducerScope<Unit>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Unit>) {
        view.setOnClickListener { scope.trySend(Unit) }
        scope.awaitClose { view.setOnClickListener(null) }
    }
}
