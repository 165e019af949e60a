/*
 * Each suspend call packs its arguments, together with this service, into a request object and
 * passes it to the attached RequestExecutor, naming the typed response wrapper it expects back.
 * The executor is set through attachConverter or the converter setter and is read by every call,
 * so it must be set before the first request. Calls share no other state.
 */
package app.api

import app.network.PluginRegistry
import app.network.RequestExecutor
import app.network.model.Avatar
import app.network.model.CollectionResult
import app.network.model.DataResponse
import app.network.model.HistoryResult
import app.network.model.MessageResponse
import app.network.model.MyOwnResponse
import app.network.model.UserInfo
import app.network.model.UserLogin

class ApiService : PluginRegistry {

    /**
     * Replaces any previously attached executor, and the change applies to all later calls.
     */
    override fun attachConverter(value: RequestExecutor) {
        _converter = value
    }

    /**
     * Arguments reach CollectionRequest in the order pageIndex, qid, id rather than the order
     * declared here, so a change to that constructor must keep this mapping aligned.
     */
    suspend fun postMessage(id: Int, pageIndex: Int, qid: String): MyOwnResponse<MessageResponse> = converter.execute<MyOwnResponse<MessageResponse>>(CollectionRequest(this@ApiService, pageIndex, qid, id))
    
    suspend fun fetchAvatars(): MyOwnResponse<DataResponse<List<Avatar>>> = converter.execute<MyOwnResponse<DataResponse<List<Avatar>>>>(
        UserPathRequest(this@ApiService)
    )
    
    suspend fun submitMessage(pageIndex: Int, id: Int, register: String): MyOwnResponse<MessageResponse> = converter.execute<MyOwnResponse<MessageResponse>>(UserCollectionRequest(this@ApiService, id, register, pageIndex))


    suspend fun addComment(password: String, oldPassword: Int, nickname: String, avatarId: String): MyOwnResponse<MessageResponse> = converter.execute<MyOwnResponse<MessageResponse>>(UserPasswordRequest(this@ApiService, nickname, avatarId, password, oldPassword))
    suspend fun updateHistory(pageIndex: Int, email: String): MyOwnResponse<MessageResponse> = converter.execute<MyOwnResponse<MessageResponse>>(UserHistoryRequest(this@ApiService, email, pageIndex))
    
    /**
     * The call passes token, kind, pageIndex, loginResponse and pageSize by position, and three of
     * them are Int, so a swapped pair would still compile.
     */
    suspend fun fetchCollection(loginResponse: String, pageSize: Int, token: Int, kind: Int, pageIndex: Int): MyOwnResponse<CollectionResult> = converter.execute<MyOwnResponse<CollectionResult>>(UserCollectionListRequest(this@ApiService, token, kind, pageIndex, loginResponse, pageSize))
    suspend fun fetchHistory(name: String, id: Int, page: Int, pageSize: Int): MyOwnResponse<HistoryResult> = converter.execute<MyOwnResponse<HistoryResult>>(UserHistoryListRequest(this@ApiService, page, pageSize, name, id))
    
    suspend fun fetchUserInfo(start: Int, end: String): MyOwnResponse<DataResponse<UserInfo>> = converter.execute<MyOwnResponse<DataResponse<UserInfo>>>(UserInfoRequest(this@ApiService, end, start))
    suspend fun login(password: String, client: String): MyOwnResponse<DataResponse<UserLogin>> = converter.execute<MyOwnResponse<DataResponse<UserLogin>>>(UserLoginRequest(this@ApiService, password, client))
    
    suspend fun updateProfile(avatarId: String, nickname: String): MyOwnResponse<MessageResponse> = converter.execute<MyOwnResponse<MessageResponse>>(LoginRequest(this@ApiService, avatarId, nickname))
    
    /**
     * All eight arguments are re-ordered for SyncHistoryRequest. Its Int slots (epid, majia,
     * sourceIndex) and Long slots (lastEpTime, totalTime) can be swapped without a type error.
     */
    suspend fun saveWatchProgress(passw: String, sourceIndex: Int, epid: Int, lastEpTime: Long, totalTime: Long, part: String, majia: Int, magnet: String): MyOwnResponse<MessageResponse> = converter.execute<MyOwnResponse<MessageResponse>>(SyncHistoryRequest(this@ApiService, epid, lastEpTime, totalTime, part, majia, magnet, passw, sourceIndex))
    /**
     * The nullable subswownerId and extra go to ChannelRequest unchecked, so that class receives
     * the nulls.
     */
    suspend fun addFavorite(needTotal: String, type: Int, subswownerId: String?, extra: String?): MyOwnResponse<MessageResponse> = converter.execute<MyOwnResponse<MessageResponse>>(ChannelRequest(this@ApiService, subswownerId, extra, needTotal, type))

    /**
     * The field is public and lateinit, so code can assign it directly, bypassing attachConverter.
     */
    lateinit var _converter: RequestExecutor

    // Throws if no converter has been attached yet
    @set:JvmName("putConverter") var converter: RequestExecutor
        get() = _converter
        set(value) { _converter = value }
}
