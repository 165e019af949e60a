/*
 * Feeds each eventState value from the fragment's view model to CommentUiUpdater type 1, which
 * turns it into a bottom margin.
 */
package app.comment

import app.util.collectValues
import kotlinx.coroutines.CoroutineScope

class CommentInsetCollector(
    private val fragment: CommentReplyFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectValues(
            fragment.viewModel.eventState,
            action = CommentUiUpdater(fragment, 1)
        )
    }
}
