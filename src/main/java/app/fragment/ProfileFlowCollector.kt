/*
 * Collects the list state, sending errors to ProfileEventHandler kind 0 and successes to kind 1.
 */
package app.fragment

import app.download2.RequestRunner

suspend fun ProfileFragment2.collectProfileFlow() {
    val viewModel = vm
    RequestRunner.collectResult(
        viewModel.listState,
        onError = ProfileEventHandler(this, 0),
        onSuccess = ProfileEventHandler(this, 1)
    )
}
