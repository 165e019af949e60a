/*
 * Supplies values for the reply fragment by type. Type 0 and any unknown type return the required
 * navigation scene. Type 1 reads parent_comment_id from the arguments and, when pendingIndex is
 * not -1, loads that comment's children and returns Unit. Type 2 builds a ConcatAdapter with a
 * fresh header adapter ahead of the fragment's comment adapter.
 */
package app.comment

import androidx.recyclerview.widget.ConcatAdapter
import com.bytedance.scene.navigation.NavigationSceneGetter
import app.adapter.CommentAdapter2 as CommentHeaderAdapter

class FragmentActionLambda(
    private val fragment: CommentReplyFragment,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any =
        when (type) {
            0 -> NavigationSceneGetter.requireNavigationScene(fragment)
            1 -> fragment.requireArguments()
                .getInt("parent_comment_id")
                .let { id: Int ->
                    if (fragment.videoViewModel.pendingIndex != -1) {
                        fragment.childCommentViewModel.load(
                            fragment.videoViewModel.pendingIndex,
                            id
                        )
                    }
                }
            2 -> ConcatAdapter(
                CommentHeaderAdapter(),
                fragment.commentAdapter
            )
            else -> NavigationSceneGetter.requireNavigationScene(fragment)
        }
}
