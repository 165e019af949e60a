package app.fragment

import app.download2.RequestRunner
import app.download2.collectResult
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

/** The screen's view model, under the name this collector reads. */
private val CollectFragment.collectViewModelLazy get() = viewModel

/**
 * Hands each state of flow to its callback: a failed load (FailResult) to pageChangeCallback with
 * its error, a loaded one (Success) to requestStatusChangeCallback with its value; other states
 * (Uninitialized) are skipped.
 */
@Suppress("UnusedReceiverParameter")
private suspend fun RequestRunner.collectRequestState(
    flow: kotlinx.coroutines.flow.Flow<Any?>,
    pageChangeCallback: (Any) -> Unit,
    requestStatusChangeCallback: (Any) -> Unit,
) = flow.collectResult(onError = { pageChangeCallback(it!!) }, handleEvent = { requestStatusChangeCallback(it!!) })
