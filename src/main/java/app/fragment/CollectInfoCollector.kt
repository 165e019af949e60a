package app.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CollectInfoFragment.`collectCollectInfo`() {
    val model = viewModel
    // collectLatest cancels the running page action when a newer pagination value arrives.
    model.paginationFlow.collectLatest(CollectInfoPageAction(this))
}
