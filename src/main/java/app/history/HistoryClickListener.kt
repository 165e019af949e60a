package app.history

import android.view.View
import app.fragment.NoopDialogListener
import app.player.info.ActionClickListener

/**
 * The history screen's buttons, by kind: 0, the floating button, scrolls the list back to its top;
 * otherwise, the top bar's clear icon asks to confirm, and the confirm button runs the clear job
 * (ActionClickListener's history branch).
 */
class HistoryClickListener(private val fragment: HistoryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.requireBinding().recyclerView.smoothScrollToPosition(0)
            else -> {
                val dialog = ui.j_2(fragment.requireActivity()).setTitle("清空历史")
                dialog.a.f = "确定清空全部观看历史吗？"
                dialog.a("取消", NoopDialogListener(4))
                dialog.b("确定", ActionClickListener(6, fragment))
                dialog.c()
            }
        }
    }
}
