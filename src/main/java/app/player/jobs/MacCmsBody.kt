package app.player.jobs

import app.net2.PageRepository
import app.network.model.ErrorResult
import app.network.model.ServerError
import app.network.model.Success
import app.repository.Cancelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException

/**
 * The answer to a favourite change as FavoriteToggleJob reads it: accepted ([Success]), refused
 * with the server's message ([BadStatus]), or an answer that could not be decoded ([ParseError]).
 */
sealed class MacCmsBody {
    /** [infoList] holds the video's column info when the answer carries it (the API's answer is a message only). */
    class Success(val infoList: List<Info>? = null) : MacCmsBody()
    class BadStatus(val msg: String?) : MacCmsBody()
    object ParseError : MacCmsBody()

    class Info(val type: Type?)
    class Type(val name: String?)
}

/**
 * Adds video [videoId] to the favourites of user [uid] (GET user/add_collection) or, when it is
 * one already ([isFavorite]), takes it out (GET user/cancel_collection). A request that fails
 * throws into the flow.
 */
fun Cancelable.favoriteUpdateFlow(token: String, uid: Int, videoId: Int, isFavorite: Boolean): Flow<MacCmsBody> = flow {
    val service = PageRepository.getCategoryCached()
    val answer = if (isFavorite) service.submitMessage(uid, videoId, token) else service.postMessage(uid, videoId, token)
    emit(
        when (answer) {
            is Success -> MacCmsBody.Success()
            is ServerError -> MacCmsBody.BadStatus(answer.msg)
            is ErrorResult -> if (answer.exception is SerializationException) MacCmsBody.ParseError else throw answer.exception
            else -> MacCmsBody.ParseError
        }
    )
}
