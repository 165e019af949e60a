/*
 * Installs a click listener built from the producer scope on a view, then suspends until the
 * channel closes and runs the cleanup call in awaitClose.
 */
package app.lifecycle

import android.os.Looper
import android.view.View
import app.comment2.ViewBindingLambda
import app.ui.callback.ClickDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Any?>.collectClicks(view: View) {
    // View listeners must be set on the main thread, so any other thread gets an
    // IllegalStateException before a listener is installed.
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was " + Thread.currentThread().name
    }
    view.setOnClickListener(ClickDispatcher(26, this))
    awaitClose { ViewBindingLambda(15, view).invoke() }
}
