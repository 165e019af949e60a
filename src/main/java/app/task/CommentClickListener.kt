package app.task

import android.view.View
import app.adapter.CommentAdapter2
import app.adapter.CommentListAdapter
import app.comment.CommentInfo

/**
 * A comment row's click: hands the row's comment to its adapter's onItemClick (the comment tab
 * opens the replies drawer for it). Kind 2 is the header adapter (CommentAdapter2), kind 3 the
 * paged list (CommentListAdapter).
 */
class CommentClickListener(
    private val kind: Int,
    private val adapter: Any,
    private val comment: CommentInfo,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> (adapter as CommentAdapter2).onItemClick.invoke(comment)
            else -> (adapter as CommentListAdapter).onItemClick.invoke(comment)
        }
    }
}
