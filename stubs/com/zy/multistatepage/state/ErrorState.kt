// Replacement for MultiStatePage's plain error state (com.zy.multistatepage.state), which no
// registry serves: a message and a retry button that runs the action set with setRetry. The app's
// pages use their own error state (top/calmetra/talnotia/widget/state/ErrorState); this one is kept
// for the app's click dispatcher, which calls a(state, view) to run the retry.
package com.zy.multistatepage.state

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class ErrorState : MultiState() {
    private var retry: (() -> Unit)? = null

    fun setRetry(retry: (() -> Unit)?) {
        this.retry = retry
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val message = TextView(context)
        message.text = "加载失败"
        layout.addView(message)
        val retryButton = TextView(context)
        retryButton.text = "点击重试"
        retryButton.setOnClickListener { a(this, it) }
        layout.addView(retryButton)
        return layout
    }

    override fun onViewCreated(view: View) {}

    companion object {
        /** Runs [state]'s retry action for a click on [view]. */
        @JvmStatic
        fun a(state: ErrorState, view: View?) {
            state.retry?.invoke()
        }
    }
}
