package app.fragment

import app.download2.collectResult
import app.fragment.collectors.StateFlowViewModel

suspend fun CategoryFragment.collectStatusFlow2() {

    // Forces the lazy view model into existence and casts it to StateFlowViewModel.
    val stateFlowViewModel = viewModel.value as StateFlowViewModel

    // Only the title (CategoryStateCollector kind 0) is handled here; the list has its own collector.
    stateFlowViewModel.retryLive.collectResult(
        handleEvent = { CategoryStateCollector(this@collectStatusFlow2, 0)(it as String) }
    )
}
