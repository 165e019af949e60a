/*
 * Sends a comment for CommentPlayerViewModel. It first checks that a user is logged in and that
 * load has set startTime and endTime. It then runs CommentFlow on the repository's dispatcher and
 * hands each result to SendResultCollector, which updates the view model and calls back.
 */
package app.comment2

import app.repository.CommentFlow
import app.repository.DanmakuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SendCommentAction(
    val viewModel: CommentPlayerViewModel,
    val text: String,
    val collector: ItemPairAction,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // 添加弹幕
        val account = viewModel.session.accountFlow().first()
        val user = viewModel.session.userFlow().first()
        val uid = user.id
        val token = user.token
        // A user with an empty token or id -1 gets the login message, and nothing is sent.
        if (token == "" || uid == -1) {
            viewModel.eventStream.emit("请登录账号")
            return
        }
        val state = viewModel.startTime
        val end = viewModel.endTime
        if (state == -1 || end == -1) {
            viewModel.eventStream.emit("内部出现问题，请重试")
            return
        }
        // client must be a DanmakuRepository at runtime, or this cast throws.
        val repository = viewModel.client as DanmakuRepository
        val flow = flow(
            CommentFlow(
                repository = repository,
                token = token,
                aid = uid,
                roomNum = state,
                cid = end,
                text = text
            )
        ).flowOn(repository.dispatcher)
        val builder1 = SendResultCollector(
            viewModel = viewModel,
            index = uid,
            account = account,
            text = text,
            scope = scope,
            onResult = collector
        )
        flow.collect(builder1)
    }
}
