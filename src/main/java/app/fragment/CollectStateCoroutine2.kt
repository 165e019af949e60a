package app.fragment

import app.download2.RequestRunner
import top.calmetra.talnotia.fragment.viewmodel.CollectViewModel

/*流收集*/
suspend fun CollectFragment.collectStateCoroutine2() {
    // Reading the lazy value creates the view model if needed; it must be a CollectViewModel.
    val collectViewModel = collectViewModelLazy.value as CollectViewModel
    // Kind 0 handles page changes and kind 1 handles request status.
    RequestRunner.collectRequestState(
        collectViewModel.uiState,
        pageChangeCallback = CollectInfoCallback(this@collectStateCoroutine2, 0),
        requestStatusChangeCallback = CollectInfoCallback(this@collectStateCoroutine2, 1)
    )
}
