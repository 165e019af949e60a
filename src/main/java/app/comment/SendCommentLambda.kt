/*
 * Sends the reply typed in contentEditText through the child comment view model, then clears the
 * field and hides the soft keyboard. An empty field only shows a message. Text of spaces alone is
 * not empty, so it is sent.
 */
package app.comment

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.callback.SendCallback

class SendCommentLambda(
    private val fragment: CommentReplyFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) {
        val content = fragment.getBinding().contentEditText.text.toString()
        if (content.isEmpty()) {
            fragment.showMessage("评论不可以为空")
        } else {
            fragment
                .childCommentViewModel
                .sendComment(content, SendCallback(2, fragment))
            fragment.getBinding().contentEditText.setText("")
            val activity = fragment.requireActivity()
            val window = activity.window
            val decorView = activity.window.decorView
            WindowInsetsControllerCompat(window, decorView).hide(WindowInsetsCompat.Type.ime())
        }
    }
}
