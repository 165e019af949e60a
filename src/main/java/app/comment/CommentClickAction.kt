package app.comment

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A click on a comment of the comment tab (kind 1: the paged list, kind 2: the header rows): the
 * comment becomes the player's reply target (PlayerOverlayViewModel.errorState, read by the scene
 * as the reply target), which opens the replies drawer for it.
 */
class CommentClickAction(
    private val fragment: CommentFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val comment = value as CommentInfo
        @Suppress("UNCHECKED_CAST")
        (fragment.hostViewModel.errorState as MutableStateFlow<Any?>).value = comment
    }
}
