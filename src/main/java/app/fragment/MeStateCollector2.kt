/*
 * Collects the status flow and hides the loading view on each success.
 */
package app.fragment

import androidx.core.view.isVisible
import app.download2.RequestRunner

internal suspend fun SearchFragment2.collectMeState() = RequestRunner.collectResult(
    searchHotViewModel.statusFlow,
    onSuccess = { requireBinding().loadingView.isVisible = false }
)
