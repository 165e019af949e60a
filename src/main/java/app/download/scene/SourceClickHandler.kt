package app.download.scene

import android.view.View
import app.player.info.ActionClickListener
import app.fragment.NoopDialogListener
import top.calmetra.talnotia.adapter.multiple.BackMode

/**
 * The bottom bar of one video's episodes, kind picks the button: 0 selects every episode (or
 * none, when all are selected), 1 asks to confirm deleting the selected ones (ActionClickListener
 * kind 5 sends them). Both act only while selecting.
 */
class SourceClickHandler(private val fragment: SourceFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = fragment.adapter
        if (adapter.state != BackMode) return
        when (kind) {
            0 -> {
                val items = adapter.currentList
                if (adapter.selectedIds.size == items.size) {
                    adapter.selectedIds.clear()
                } else {
                    adapter.selectedIds.addAll(items.map { it.videoIndex })
                }
                adapter.refresh()
                adapter.listFilter(items.filter { it.videoIndex in adapter.selectedIds })
            }
            else -> {
                val dialog = ui.j_2(fragment.requireActivity()).setTitle("删除任务")
                dialog.a.f = "确定删除这些任务吗？"
                dialog.a("取消", NoopDialogListener(4))
                dialog.b("确定", ActionClickListener(5, fragment))
                dialog.c()
            }
        }
    }
}
