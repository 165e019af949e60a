/*
 * Applies one value to a ColorPickerFragment, with the constructor index choosing how. Index 0
 * copies a MarginInfo's bottom margin onto the panel view's layout params, and any other index
 * stores a color string as the selected color.
 */
package app.player.jobs

import android.view.ViewGroup
import app.insets.MarginInfo

/**
 * 布局相关lambda：处理margin和颜色选择
 */
class LayoutMarginAction(
    private val owner: ColorPickerFragment,
    private val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> { // margin
                val marginInfo = value as MarginInfo
                val targetView = owner.panelView
                val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = marginInfo.bottomMargin
                // Assigning layoutParams back is what makes the view lay itself out again;
                // changing the params object alone would not.
                targetView.layoutParams = params
            }
            else -> { // 颜色选择
                val colorStr = value as String
                owner.selectedColor = colorStr
            }
        }
    }
}
