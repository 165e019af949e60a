// Stand-in for androidx.core's font-retrieval callback runnable that reports a failure, named fontres.FailureRunnable where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package fontres

import app.reflect.AppUtils

/** Posted to the main thread: tells callback that the font could not be had, with its reason. */
class FailureRunnable(private val reason: Int, private val kind: Int, private val callback: AppUtils) : Runnable {
    override fun run() {
        callback.onFontRetrievalFailed(reason)
    }
}
