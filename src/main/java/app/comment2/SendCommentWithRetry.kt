/*
 * Sends a comment for CommentViewModel after the same login check as SendCommentAction. It needs
 * only selectedIndex and passes cid 0. Upstream exceptions go to ViewModelResetAction(7,
 * viewModel) before CommentSendCollector sees the results.
 */
package app.comment2

import app.talnotia.ui.ViewModelResetAction
import app.repository.CommentFlow
import app.repository.DanmakuRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import top.calmetra.talnotia.player.scene.viewmodel.CommentViewModel

class SendCommentWithRetry(
    val viewModel: CommentViewModel,
    val content: String,
    val onSent: UnitAction,
) {
    suspend fun run() {
        // 添加弹幕
        val account = viewModel.settings.accountFlow().first()
        val user = viewModel.settings.userFlow().first()
        val uid = user.id
        val token = user.token
        if (token == "" || uid == -1) {
            viewModel.eventChannel.emit("请登录账号")
            return
        }
        // -1 means no item is selected, so sending stops with the error message.
        val m = viewModel.selectedIndex
        if (m == -1) {
            viewModel.eventChannel.emit("内部出现问题，请重试")
            return
        }
        // Fails with ClassCastException unless the repository is a DanmakuRepository.
        val repository = viewModel.repository as DanmakuRepository
        val data = CommentFlow(
            aid = uid,
            repository = repository,
            token = token,
            roomNum = m,
            cid = 0,
            text = content,
        )
        // flowOn moves CommentFlow onto the repository's dispatcher, while catch and collection
        // stay in the caller's context.
        val builder = flow(data).flowOn(repository.dispatcher)
        val flow1 = builder.catch(ViewModelResetAction(7, viewModel))
        val builder1 = CommentSendCollector(
            viewModel,
            uid,
            account,
            content,
            onSent
        )
        flow1.collect(builder1)
    }
}
