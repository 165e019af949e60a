package app.comment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.h_2

/**
 * The comment list's scroll (kind 0): the back-to-top button shows once the list is scrolled down
 * and hides at the top.
 */
class CommentScrollListener(
    private val recyclerView: RecyclerView,
    private val fragment: CommentFragment,
    private val kind: Int,
) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val button = fragment.binding.button
        if (recyclerView.canScrollVertically(-1)) button.show() else button.hide()
    }
}

/** The scene's context (its activity) for views and layout managers. */
fun h_2.requireSceneContext(): android.content.Context = requireActivity()
