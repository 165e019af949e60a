/*
 * Hides one view of SearchFragment2's binding: kind 0 hides the loading view, and any other kind
 * hides the error view.
 */
package app.fragment

import android.view.View

internal class HideViewAction(
    private val fragment: SearchFragment2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.requireBinding().loadingView.visibility = View.GONE
            else -> fragment.requireBinding().errorView.visibility = View.GONE
        }
    }
}
