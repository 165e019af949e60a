package app.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CollectInfoFragment.`collectCollectInfo`() {
    val model = viewModel
    // collectLatest cancels the running page action when a newer pagination value arrives.
    model.paginationFlow.collectLatest(CollectInfoPageAction(this))
}

/** The list's load states: the load indicator, and the error or empty page (FlowEmitter kind 0). */
internal suspend fun CollectInfoFragment.collectCollectInfoPages() = ListCollector(this).run()
