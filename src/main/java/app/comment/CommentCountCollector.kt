package app.comment

import app.util.collectValues
import kotlinx.coroutines.CoroutineScope

class CommentCountCollector(
    private val fragment: CommentReplyFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Shows each comment count from the reply view model in headerText.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        collectValues(
            fragment.childCommentViewModel.danmuFlowA,
            action = CommentUiUpdater(fragment, 0)
        )
    }
}
