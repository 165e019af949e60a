package app.comment

import androidx.recyclerview.widget.ConcatAdapter
import com.bytedance.scene.navigation.NavigationSceneGetter

/**
 * Lambdas of [CommentFragment], selected by [index]: 0 and 1 run an action and return [Unit],
 * 4 builds the list adapter, every other index returns the navigation scene.
 */
internal class ScenePageLambda(
    private val scene: CommentFragment,
    private val index: Int,
) : () -> Any {

    /**
     * Indices 2 and 3, and any index other than 0, 1 and 4, return the navigation scene.
     */
    override fun invoke(): Any = when (index) {
        0, 1 -> {
            performAction()
            Unit
        }
        4 -> ConcatAdapter(scene.headerAdapter, scene.commentAdapter)
        else -> NavigationSceneGetter.requireNavigationScene(scene)
    }

    fun performAction() {
        when (index) {
            0 -> scene.videoViewModel.incrementWatchCounter()
            else -> {
                // A pending index of -1 means none is set, so no comments are fetched.
                if (scene.videoViewModel.pendingIndex != -1) {
                    scene.commentViewModel.fetchComments(scene.videoViewModel.pendingIndex)
                }
            }
        }
    }
}
