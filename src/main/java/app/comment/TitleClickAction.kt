package app.comment

import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

/**
 * The comment tab's input row: opens the comment editor; "发送" posts the text as a comment on the
 * video (CommentViewModel.sendComment), and a sent comment counts (ScenePageLambda 0). Empty text
 * is refused.
 */
class TitleClickAction(private val fragment: CommentFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(click: Unit) {
        val context = fragment.requireActivity()
        val editText = EditText(context)
        AlertDialog.Builder(context)
            .setTitle("发表评论")
            .setView(editText)
            .setNegativeButton("取消", null)
            .setPositiveButton("发送") { _, _ ->
                val content = editText.text.toString()
                if (content.isEmpty()) {
                    Toast.makeText(context, "评论不可以为空", Toast.LENGTH_SHORT).show()
                } else {
                    fragment.commentViewModel.sendComment(content) { ScenePageLambda(fragment, 0).invoke() }
                }
            }
            .show()
    }
}
