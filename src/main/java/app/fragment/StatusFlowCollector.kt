package app.fragment

import app.download2.RequestRunner
import app.fragment.collectors.StateFlowViewModel

suspend fun CategoryFragment.collectStatusFlow2() {

    // Forces the lazy view model into existence and casts it to StateFlowViewModel.
    val stateFlowViewModel = stateViewModelLazy.value as StateFlowViewModel

    // Only a status callback is passed, so page changes are not handled here.
    RequestRunner.collectRequestState(
        stateFlowViewModel.retryLive,
        requestStatusChangeCallback = NewsFragmentCallback(this@collectStatusFlow2, 1)
    )
}
