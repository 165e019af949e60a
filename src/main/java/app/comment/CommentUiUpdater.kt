/*
 * Applies one value to the reply screen by type. Type 0 writes a comment count into headerText.
 * Any other type sets the view's bottom margin to the inset's bottom, so a 120px keyboard inset
 * gives a 120px margin.
 */
package app.comment

import android.view.ViewGroup
import androidx.core.graphics.Insets

class CommentUiUpdater(
    private val fragment: CommentReplyFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val intValue = (p1 as Number).toInt()
                val binding = fragment.getBinding()
                binding.headerText.text = "相关评论共${intValue}条"
            }
            else -> {
                val insets = p1 as Insets
                val view = fragment.view
                val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin = insets.bottom
                view.layoutParams = marginLayoutParams
            }
        }
    }
}
