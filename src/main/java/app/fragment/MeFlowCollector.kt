/*
 * Collects the list flow, hands each successful list to the adapter and scrolls back to the first
 * item.
 */
package app.fragment

import app.download2.RequestRunner

internal suspend fun SearchFragment2.collectMeFlow() = RequestRunner.collectResult(
    searchHotViewModel.listFlow,
    onSuccess = {
        adapter.updateItems(it)
        requireBinding().recyclerView.scrollToPosition(0)
    }
)
