package app.di

import app.api.DanmakuApi
import app.network.model.CommentResult
import app.network.model.MessageResponse
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll

/**
 * The comments of a video for the player's comment tab: pages of comments or replies, and posting
 * as the logged-in user (token and id from [session]).
 */
class CommentDataSource(@JvmField val api: DanmakuApi, @JvmField val session: AppPreferences) {

    /** One page of the comments of a video, or of the replies to comment pid. */
    fun load(vid: Int, pid: Int, page: Int, limit: Int, sort: String, order: Boolean): Flow<CommentResult> =
        api.getComments(vid, pid, page, limit, sort, order)

    /** Posts a comment, or a reply to comment pid, as the logged-in user. */
    fun post(vid: Int, pid: Int, content: String): Flow<MessageResponse> = flow {
        val user = session.userDataFlow().first()
        emitAll(api.addComment(user.token, user.id, vid, pid, content))
    }
}
