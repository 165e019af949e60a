package app.callback

import androidx.paging.map
import app.comment.CommentReplyFragment
import app.comment2.CommentAppendLambda
import app.model2.Comment

/**
 * Told a sent comment: kind 2, a reply sent from the replies drawer, shows the reply under its
 * parent in the comment tab's list ([CommentAppendLambda] on each loaded comment).
 */
class SendCallback(val kind: Int, val target: Any) : (Int, Comment) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(parentId: Int, reply: Comment) {
        val state = (target as CommentReplyFragment).commentViewModel.commentsState
        state.value = state.value.map(CommentAppendLambda(parentId, reply, null) as suspend (Comment) -> Comment)
    }
}
