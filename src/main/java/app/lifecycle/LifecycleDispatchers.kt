package app.lifecycle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the download classes run on: main for the loader's scope, and dispatcher (IO)
 * for the downloader's work with Aria and the database.
 */
object LifecycleDispatchers {
    val main: CoroutineDispatcher get() = Dispatchers.Main

    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO
}
