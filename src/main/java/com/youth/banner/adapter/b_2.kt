package com.youth.banner.adapter

import android.view.View
import app.ui.ItemData
import top.calmetra.talnotia.widget.BottomNavigation

/**
 * A click listener the shrinker merged under the banner library's package (app code, not the
 * library's): the kind picks the role. Kind 0, the bottom navigation's item (navigation, index,
 * item): a click selects that item.
 */
class b_2 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : View.OnClickListener {

    constructor(navigation: BottomNavigation, index: Int, item: ItemData) : this(0, navigation, index, item)

    constructor(adapter: app.ui.callback.RecyclerViewAdapter<*, *>, item: Any, position: Int, kind: Int) :
        this(kind, adapter, item, position)

    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val adapter = first as app.adapter.FileAdapter
                val item = second as app.download.scene.UiLocalItem
                if (adapter.state == top.calmetra.talnotia.adapter.multiple.BackMode) {
                    if (!adapter.selectedIds.remove(item.id)) adapter.selectedIds.add(item.id)
                    adapter.notifyItemChanged(third as Int)
                    adapter.listFilter(adapter.currentList.filter { it.id in adapter.selectedIds })
                } else {
                    adapter.selectionCallback(item)
                }
            }
            3 -> {
                val adapter = first as app.adapter.EntryAdapter
                val item = second as app.download.scene.UiDownloadItem
                if (adapter.state == top.calmetra.talnotia.adapter.multiple.BackMode) {
                    if (!adapter.selectedIds.remove(item.videoIndex)) adapter.selectedIds.add(item.videoIndex)
                    adapter.notifyItemChanged(third as Int)
                    adapter.listFilter(adapter.currentList.filter { it.videoIndex in adapter.selectedIds })
                } else {
                    adapter.callback(item.state, item.videoId, item.videoIndex)
                }
            }
            else -> (first as BottomNavigation).select(second as Int, third as ItemData)
        }
    }
}
