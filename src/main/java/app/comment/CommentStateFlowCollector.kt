/*
 * Collects the child view model's eventChannel and shows each event as a message through
 * CommentStateCollector type 0.
 */
package app.comment

import kotlinx.coroutines.CoroutineScope

class CommentStateFlowCollector(
    private val fragment: CommentReplyFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment
            .childCommentViewModel
            .eventChannel
            .collect(CommentStateCollector(fragment, 0))
    }
}
