/*
 * Toggles whether the current video is a favourite. It reads the signed-in user's token and id,
 * sends the update with the current state, and reports the outcome through eventChannel.
 * FavoriteToggleJob wraps this as a suspend function of a CoroutineScope so it can be passed as a
 * coroutine block.
 */
package app.player.jobs

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import top.calmetra.talnotia.player.VideoViewModel

/** The favourite toggle as the block a launch runs (PlayerInitializer): runs favoriteToggleJob on [model]. */
class FavoriteToggleJob(private val model: VideoViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.favoriteToggleJob()
}

internal suspend fun VideoViewModel.favoriteToggleJob() {
    val user = settings.userFlow().first()
    val token = user.token
    val userId = user.id
    // An empty token or an id of -1 means no one is signed in, so no request is sent.
    if (token == "" || userId == -1) {
        eventChannel.emit("没有登录啊，我的宝")
        return
    }
    // The state before the request picks both the label and the value sent; only a Success
    // response flips it.
    val currentlyFavorited = isFavorite.value
    val actionLabel = if (currentlyFavorited) "取消收藏" else "收藏"

    favoriteRepository.favoriteUpdateFlow(token, userId, videoId, currentlyFavorited)
        .catch { error ->
            eventChannel.emit("${actionLabel}失败: ${error.message}")
        }
        .collect { body ->
            when (body) {
                is MacCmsBody.Success -> {
                    _isFavorite.value = !currentlyFavorited
                    val messageText = if (currentlyFavorited) {
                        "取消收藏成功"
                    } else {
                        // When adding, the first info entry's type name plus a space prefixes the
                        // message; any null along the chain leaves the prefix empty.
                        val columnName = body.infoList?.firstOrNull()?.type?.name?.plus(" ") ?: ""
                        "${columnName}收藏成功"
                    }
                    eventChannel.emit(messageText)
                }

                is MacCmsBody.BadStatus -> {
                    val messageText = buildString {
                        append(actionLabel); append("失败")
                        if (body.msg.isNullOrEmpty()) append("：未知错误")
                        else { append(": "); append(body.msg) }
                    }
                    eventChannel.emit(messageText)
                }

                is MacCmsBody.ParseError -> {
                    eventChannel.emit("${actionLabel}失败: 解析出错")
                }
            }
        }
}
