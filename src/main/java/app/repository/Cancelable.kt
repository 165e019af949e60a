package app.repository

import app.model2.LoginData
import app.model2.UserInfoData
import app.net2.PageRepository
import app.network.model.Avatar
import app.network.model.CollectionResult
import app.network.model.HistoryResult
import app.network.model.UserInfo
import app.network.model.UserLogin
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The user repository over ApiService (user/...): log in, register, profile, avatars, password,
 * favourites and the watch history kept on the server. [session] is the user store the calls'
 * token and id come from. Each call is a cold flow of one answer, made when collected; a refused
 * call throws its message (a Boolean answer is true when the server accepted it).
 */
class Cancelable(@JvmField val session: AppPreferences) {

    /** Where the calls run. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val service
        get() = PageRepository.getCategoryCached()

    /** POST user/login: the token and id of the account. */
    fun requestLogin(account: String, password: String): Flow<LoginData> = answer {
        val user = service.login(account, password).data<UserLogin>()
        LoginData(user.token, user.userId)
    }

    /** POST user/register. */
    fun requestRegister(account: String, password: String): Flow<Boolean> =
        answer { service.updateProfile(account, password).body(); true }

    /** The logged-in user's profile (GET user/info). */
    fun sync(token: String, uid: Int): Flow<UserInfo> = answer { service.fetchUserInfo(uid, token).data() }

    /** The avatars a user may pick (GET user/avatar_list). */
    fun sync(): Flow<List<Avatar>> = answer { service.fetchAvatars().data() }

    /** Changes the avatar and nickname (GET user/update_info); null leaves one as it is. */
    fun search(token: String, uid: Int, avatar: String?, nickname: String?): Flow<Boolean> =
        answer { service.addFavorite(token, uid, avatar, nickname).body(); true }

    /** POST user/change_pass, the passwords in the form body. */
    fun changePassword(token: String, uid: Int, oldPassword: String, newPassword: String): Flow<Boolean> =
        answer { service.addComment(token, uid, oldPassword, newPassword).body(); true }

    /** One page of the watch history kept on the server (GET user/history_list). */
    fun createDelegatingFlow(token: String, uid: Int, size: Int, page: Int): Flow<HistoryResult> =
        answer { service.fetchHistory(token, uid, page, size).body() }

    /** The first [size] entries of the watch history, for the Me page strip. */
    fun createRequestObservable(token: String, uid: Int, page: Int, size: Int): Flow<HistoryResult> =
        createDelegatingFlow(token, uid, size, page)

    /** Clears the watch history kept on the server (GET user/clear_history). */
    fun clearHistory(token: String, uid: Int): Flow<Boolean> =
        answer { service.updateHistory(uid, token).body(); true }

    /** Records how far an episode was watched (GET user/sync_history). */
    fun saveVideoProgress(token: String, uid: Int, vodId: Int, watchTime: Long, totalTime: Long,
                          sectionName: String, sectionIndex: Int, playerCode: String): Flow<Boolean> =
        answer { service.saveWatchProgress(token, uid, vodId, watchTime, totalTime, sectionName, sectionIndex, playerCode).body(); true }

    /** One page of the favourites of a type, 0 for all (GET user/collection_list). */
    fun loadCollect(token: String, uid: Int, typeId: Int, page: Int, size: Int): Flow<CollectionResult> =
        answer { service.fetchCollection(token, uid, typeId, page, size).body() }

    /**
     * Adds a video to the favourites (GET user/add_collection) or, with [remove], takes it out
     * (GET user/cancel_collection).
     */
    fun loadCollectChange(token: String, uid: Int, vodId: Int, remove: Boolean): Flow<Boolean> = answer {
        if (remove) service.submitMessage(uid, vodId, token).body() else service.postMessage(uid, vodId, token).body()
        true
    }

    // account

    /** The logged-in user's profile as the screens show it (GET user/info). */
    fun userInfo(token: String, uid: Int): Flow<UserInfoData> = sync(token, uid).map {
        UserInfoData(it.userId, it.userGroup.groupId, it.userName, it.userGroup.groupName, it.userNickName, it.userPortrait)
    }

    /** The image addresses of the avatars a user may pick (GET user/avatar_list). */
    fun avatarUrls(): Flow<List<String>> = sync().map { avatars -> avatars.map { it.imgUrl } }
}
