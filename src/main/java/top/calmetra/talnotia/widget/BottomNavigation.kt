/*
 * Horizontal, centred bar that tracks one selected index, calls onItemSelected and animates the
 * old and new BottomItem children when it changes.
 */
package top.calmetra.talnotia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.ui.ItemData

class BottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    var items: List<ItemData> = listOf()
    var selectedIndex = DEFAULT_INDEX
    var onItemSelected: (ItemData) -> Unit = { }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Selects the first item whose idRes matches; an unknown id does nothing.
     */
    fun selectById(id: Int) {
        items.forEachIndexed { index, item ->
            if (item.idRes == id) {
                select(index, item)
                return
            }
        }
    }

    /**
     * Reselecting the current index is ignored; otherwise the listener runs first, and the
     * children at both indices must be BottomItem views.
     */
    fun select(index: Int, item: ItemData) {
        if (index == selectedIndex) {
            return
        }
        onItemSelected(item)
        (getChildAt(selectedIndex) as BottomItem).animate(false)
        (getChildAt(index) as BottomItem).animate(true)
        selectedIndex = index
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
