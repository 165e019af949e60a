/*
 * Reads the first value from the repository's CollectFlow on its dispatcher, passing upstream
 * failures to ResultFunction(4). It stores that value as commentLoader and, when it is not null,
 * publishes it to refreshState as a one-item list.
 */
package app.comment2

import app.repository.CollectFlow
import app.repository.DanmakuRepository
import app.repository.ResultFunction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import top.calmetra.talnotia.player.scene.viewmodel.CommentViewModel

class LoadCommentsCoroutine(
    val viewModel: CommentViewModel,
) {
    suspend operator fun invoke() {
        // Throws ClassCastException unless the repository is a DanmakuRepository.
        val repository = viewModel.repository as DanmakuRepository
        val factory = flow(CollectFlow(repository))
        val wrapped = factory
            .catch(ResultFunction(4))
            .flowOn(repository.dispatcher)
        viewModel.commentLoader = wrapped.firstOrNull()
        // 刷新
        viewModel.commentLoader?.let { id ->
            viewModel.refreshState.value = listOf(id)
        }
    }
}
