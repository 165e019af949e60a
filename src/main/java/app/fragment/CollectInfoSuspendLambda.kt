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
