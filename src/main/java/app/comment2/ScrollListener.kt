package app.comment2

import top.calmetra.talnotia.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.fragment.SearchFragment3

/**
 * A list's scroll watcher, by kind: 2, a search results page: its back-to-top button shows once
 * the list has left its top and hides again at the top.
 */
class ScrollListener(private val recycler: RecyclerView, private val owner: Any, private val kind: Int) :
    View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            // 1, a favourites page (CollectInfoFragment): its back-to-top button likewise.
            1 -> {
                val button = ((owner as app.fragment.CollectInfoFragment).requireBinding() as app.binding.CollectInfoBinding).button
                if (recycler.canScrollVertically(-1)) button.show() else button.hide()
            }
            // 3, the history list: its back-to-top button likewise.
            3 -> {
                val button = (owner as app.scene.flow.BindingActivity<*>).requireBinding().root
                    .findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.floatingButton)!!
                if (recycler.canScrollVertically(-1)) button.show() else button.hide()
            }
            else -> {
                val button = (owner as SearchFragment3).requireBinding().floatingActionButton
                if (recycler.canScrollVertically(-1)) button.show() else button.hide()
            }
        }
    }
}
