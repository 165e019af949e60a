/*
 * Routes the downloading screen's button clicks, by kind, either to its adapter's selection or to
 * its RunViewModel. The selection lives in adapter.selectedKeys as SelectionKey pairs of
 * videoIndex and videoId. After a selection change, refresh redraws the rows and selectionAction
 * receives the selected items.
 */
package app.download.scene

import android.view.View
import app.keys.SelectionKey
import top.calmetra.talnotia.scene.download.RunViewModel

/**
 * The downloading screen's buttons, kind picks which: 0 select all (or none, when all are
 * selected), 1 delete the selected tasks after the confirm dialog, 2 pause all, 3 start all.
 */
class ToggleClickListener(private val scene: DownloadFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = scene.adapter
        val model: RunViewModel = scene.runViewModel
        when (kind) {
            0 -> {
                val items = adapter.currentList
                // Taken before the clear below: 3 keys for 3 items leaves none selected, while 2
                // of 3 selects all 3. Only the counts are compared.
                val all = adapter.selectedKeys.size == items.size
                adapter.selectedKeys.clear()
                if (!all) items.forEach { adapter.selectedKeys.add(SelectionKey(it.videoIndex, it.videoId)) }
                adapter.refresh()
                adapter.selectionAction(items.filter { SelectionKey(it.videoIndex, it.videoId) in adapter.selectedKeys })
            }
            1 -> {
                val pairs = adapter.selectedKeys.map { it.videoId to it.videoIndex }
                // With nothing selected, no dialog opens.
                if (pairs.isEmpty()) return
                androidx.appcompat.app.AlertDialog.Builder(scene.requireActivity())
                    .setTitle("删除任务")
                    .setMessage("确定删除这些任务吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") { _, _ ->
                        model.deleteRequests.send(pairs)
                        // Runs only after the confirmed send, so cancelling keeps the selection.
                        adapter.setSelectionMode(false)
                    }
                    .show()
            }
            2 -> model.pauseAll()
            else -> model.startAll()
        }
    }
}
