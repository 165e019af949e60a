/*
 * Collects the loading flow; both the hide callback and each success hide the loading view.
 */
package app.fragment

import androidx.core.view.isVisible
import app.download2.RequestRunner

internal suspend fun SearchFragment2.collectMeLoading() = RequestRunner.collectResult(
    searchHotViewModel.loadingFlow,
    onHide = HideViewAction(this, 0),
    onSuccess = { requireBinding().loadingView.isVisible = false }
)
