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

    constructor(adapter: top.calmetra.talnotia.adapter.multiple.RowClickTarget, item: Any, position: Int, kind: Int) :
        this(kind, adapter, item, position)

    override fun onClick(view: View) {
        when (kind) {
            2, 3 -> (first as top.calmetra.talnotia.adapter.multiple.RowClickTarget).onRowClick(second!!, third as Int)
            else -> (first as BottomNavigation).select(second as Int, third as ItemData)
        }
    }
}
