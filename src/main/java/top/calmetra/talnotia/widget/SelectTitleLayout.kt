/*
 * Horizontal row of ActiveTextView titles where one index is active at a time. setTitles rebuilds
 * the row and reapplies the saved index, and select moves the active state and reports the new
 * index.
 */
package top.calmetra.talnotia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.get
import app.ui.ActiveTextView
import app.ui.TitleDate
import app.util.dpToPx

class SelectTitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    var selectedIndex = DEFAULT_POSITION
    var onSelectListener: (Int) -> Unit = { }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.START
    }

    fun setTitles(titles: List<TitleDate>) {
        removeAllViews()
        titles.forEachIndexed { index, data ->
            ActiveTextView(context).apply {
                text = data.title
                setOnClickListener {
                    select(index)
                }
                // Every title after the first gets a 15 dp start margin; the first keeps default
                // layout params.
                if (index != DEFAULT_POSITION) {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginStart = dpToPx(15)
                    }
                }
                addView(this)
            }
        }
        // selectedIndex is kept unless it no longer falls within the new titles.
        if (selectedIndex >= titles.size) {
            // With index 2 and only two new titles, the selection falls back to the first title.
            selectedIndex = DEFAULT_POSITION
        }
        // With no titles there is no child to activate.
        if (titles.isNotEmpty()) {
            (getChildAt(selectedIndex) as ActiveTextView).setActive(true)
        }
    }

    /**
     * Reselecting the current index is ignored; the listener runs before the views change, and
     * index must name an existing child.
     */
    fun select(index: Int) {
        if (selectedIndex == index) {
            return
        }
        onSelectListener(index)
        (this[selectedIndex] as ActiveTextView).setActive(false)
        (this[index] as ActiveTextView).setActive(true)
        selectedIndex = index
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
