/*
 * Turns each send result into UI updates. -1 posts a failure message. Any other value becomes the
 * id of a new Comment appended to commentList; it also bumps a loaded reply count, starts
 * PublishCountLambda on the main thread and posts a success message.
 */
package app.comment2

import app.model2.Comment
import app.model2.NameValuePair
import app.config.TimeFormatter
import app.fragment.collectors.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SendResultCollector(
    val viewModel: CommentPlayerViewModel,
    val index: Int,
    val account: NameValuePair,
    val text: String,
    val scope: CoroutineScope,
    val onResult: ItemPairAction,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        when (value) {
            -1 -> viewModel.eventStream.emit("发送失败")
            else -> {
                // The comment takes endTime, the sender's id as index and the account's value and
                // name, with 0, 0L and an empty list for the remaining fields.
                val comment = Comment(
                    value,
                    viewModel.endTime,
                    index,
                    account.value,
                    account.name,
                    TimeFormatter.now(),
                    text,
                    0,
                    0L,
                    emptyList<Comment>()
                )
                // Builds a new list so the StateFlow sees a changed value and emits it.
                viewModel.commentList.value = viewModel.commentList.value + comment
                // The header's reply count (loaded once from the server) counts the sent reply too.
                (viewModel.danmuFlow.value as? Success)?.let { viewModel.danmuFlow.value = Success(it.value as Int + 1) }
                scope.launch(Dispatchers.Main) {
                    val builder = PublishCountLambda(onResult, viewModel, comment, null)
                    builder.invoke(this, null)
                }
                viewModel.eventStream.emit("发送成功")
            }
        }
    }
}
