/*
 * Collects the error flow; both the hide callback and each success hide the error view.
 */
package app.fragment

import androidx.core.view.isVisible
import app.download2.RequestRunner

internal suspend fun SearchFragment2.collectMeError() = RequestRunner.collectResult(
    searchHotViewModel.errorFlow,
    onHide = HideViewAction(this, 1),
    onSuccess = { requireBinding().errorView.isVisible = false }
)
