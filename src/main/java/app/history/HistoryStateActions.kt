package app.history

import app.fragment.EmptyConsumer

/** History's "content shown" listener while a refresh runs (LoadStateCollector kind 7): nothing to do. */
object HistoryStateActions {
    val refreshing get() = EmptyConsumer
}
