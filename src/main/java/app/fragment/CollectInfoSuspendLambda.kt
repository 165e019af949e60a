package app.fragment

/**
 * Suspends for as long as itemEvent.flow keeps emitting, handling each item in order.
 */
private suspend fun CollectInfoFragment.collectInfo() {
    val viewModel = getViewModel3()
    viewModel.itemEvent.flow.collect { item ->
        getViewModel3().handleItem(item)
    }
}

/** The page's messages (its view model's events), each shown in the host's message bar. */
internal suspend fun CollectInfoFragment.collectRefreshState() = collectInfo()

/** Where the page's messages come from and go: the page itself (getViewModel3 in the decompiled code). */
private fun CollectInfoFragment.getViewModel3() = this

/** The view model's events (failed loads, "not logged in"), as a source of items. */
private val CollectInfoFragment.itemEvent get() = ItemEventSource(viewModel.events)

/** Shows a message through the host's message bar, as FlowEmitter kind 1 does. */
private fun CollectInfoFragment.handleItem(item: Any) = dispatchAction(item as String)

private class ItemEventSource(val flow: kotlinx.coroutines.flow.Flow<Any>)
