/*
 * Wraps calls to a video backend as suspend methods that all work the same way: build a descriptor
 * of the expected generic response type, then hand it with a request object to the shared
 * RequestExecutor. Each method gets the full KType with typeOf, passes its Java form, the KType
 * itself and a fully qualified type name to createTypeData, and calls execute. Every request
 * object is built with this service as its first argument. A converter must be installed before
 * any request method runs, and each method unwraps the executor's result with !!, so a null result
 * reaches the caller as a NullPointerException.
 */
package app.api

import app.network.PluginRegistry
import app.network.RequestExecutor
import app.network.createTypeData
import app.network.model.CommentResult
import app.network.model.DataResponse
import app.network.model.DmResult
import app.network.model.MessageResponse
import app.network.model.MyOwnResponse
import app.network.model.QueryResult
import app.network.model.SearchResult
import app.network.model.TopComment
import app.network.model.VideoDetailInfo
import app.network.model.VideoInfo
import app.network.model.VideoPlayUrl
import app.network.model.VideoType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers KType.javaType, which is experimental in the standard library and is used by
 * every request method below.
 */
@OptIn(ExperimentalStdlibApi::class)
class VideoApiService : PluginRegistry {

    /**
     * Holds the executor that every request method reads. Because it is lateinit, calling any
     * request method before setConverter or the converter setter has run throws
     * UninitializedPropertyAccessException instead of sending anything.
     */
    lateinit var _converter: RequestExecutor

    /**
     * Without the renamed JVM setter, this property's setter would compile to
     * setConverter(RequestExecutor), which clashes with the overriding function below. Both the
     * setter and the override write the same backing field, so either one installs the executor.
     */
    @set:JvmName("putConverter") var converter: RequestExecutor
        get() = _converter
        set(value) { _converter = value }

    /**
     * Implements the PluginRegistry hook by storing the executor directly in the backing field,
     * which has the same effect as assigning the converter property.
     */
    override fun setConverter(converter: RequestExecutor) {
        this._converter = converter
    }

    /**
     * 获取视频详情
     */
    suspend fun requestVideoDetail(
        clientId: String?,
        userId: Int?,
        videoId: Int
    ): MyOwnResponse<DataResponse<VideoDetailInfo>> {
        // The reified typeOf keeps the nested generic arguments, which a plain class literal would
        // erase to MyOwnResponse alone.
        val type = typeOf<MyOwnResponse<DataResponse<VideoDetailInfo>>>()
        // The raw class, the Java reflection type, the KType and the textual name all describe one
        // type and must change together if the return type changes.
        val typeData = createTypeData(
            MyOwnResponse::class.java, type.javaType, type,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.DataResponse<top.calmetra.network.model.VideoDetailInfo>>"
        )
        // The service's clientId and userId parameters are nullable, and both are forwarded to the
        // request unchanged.
        return _converter.execute<MyOwnResponse<DataResponse<VideoDetailInfo>>>(
            typeData = typeData,
            request = VideoInfoRequest(this,
                videoId,
                clientId,
                userId
            )
        )!!
    }

    suspend fun requestDanmaku(
        vid: Int,
        type: Int,
        seed: Int,
        uid: Int
    ): MyOwnResponse<DmResult> {
        // The local is named kType because the parameter type is already taken by the danmaku type
        // value.
        val kType = typeOf<MyOwnResponse<DmResult>>()
        val typeData = createTypeData(
            MyOwnResponse::class.java, kType.javaType, kType,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.DmResult>"
        )
        // Argument order differs from the method signature: type is passed before vid. Keep this
        // order if either signature changes.
        return _converter.execute<MyOwnResponse<DmResult>>(
            typeData = typeData,
            request = DanmakuListRequest(this,
                type,
                vid,
                seed,
                uid,
            )
        )!!
    }

    suspend fun requestComment(
        lid: Int,
        tag: Int,
        current: Int,
        size: Int,
        sort: String,
        asc: Boolean
    ): MyOwnResponse<CommentResult> {
        val type = typeOf<MyOwnResponse<CommentResult>>()
        val typeData = createTypeData(
            MyOwnResponse::class.java, type.javaType, type,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.CommentResult>"
        )
        // All six paging and sorting values are passed through in the same order they are
        // declared, with no defaults or range checks here.
        return _converter.execute<MyOwnResponse<CommentResult>>(
            typeData = typeData,
            request = VideoCommentRequest(this,
                lid,
                tag,
                current,
                size,
                sort,
                asc
            )
        )!!
    }

    /**
     * Reuses MessageResponse as its result type, so it shares one descriptor shape with
     * requestMessageSigned below.
     */
    suspend fun requestMessage(
        clientId: String,
        userId: Int,
        videoId: Int,
        episode: Int,
        sort: String
    ): MyOwnResponse<MessageResponse> {
        val type = typeOf<MyOwnResponse<MessageResponse>>()
        val typeData = createTypeData(
            MyOwnResponse::class.java, type.javaType, type,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.MessageResponse>"
        )
        // The request takes videoId, episode and sort first and the client and user ids last,
        // which is the reverse of the parameter order above.
        return _converter.execute<MyOwnResponse<MessageResponse>>(
            typeData = typeData,
            request = VideoDetailRequest(this,
                videoId,
                episode,
                sort,
                clientId,
                userId
            )
        )!!
    }

    /**
     * Sends a danmaku entry built from text, color and position. The result is decoded as the same
     * MessageResponse type that requestMessage uses.
     */
    suspend fun requestMessageSigned(
        clientId: String,
        userId: Int,
        videoId: Int,
        episode: Int,
        text: String,
        color: String,
        position: String
    ): MyOwnResponse<MessageResponse> {
        val type = typeOf<MyOwnResponse<MessageResponse>>()
        val typeData = createTypeData(
            MyOwnResponse::class.java, type.javaType, type,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.MessageResponse>"
        )
        // Argument order is video, episode, then the three content fields, then clientId and
        // userId.
        return _converter.execute<MyOwnResponse<MessageResponse>>(
            typeData = typeData,
            request = AddDanmakuRequest(this,
                videoId,
                episode,
                text,
                color,
                position,
                clientId,
                userId
            )
        )!!
    }

    /**
     * 获取播放链接列表
     */
    suspend fun requestPlayUrls(
        vid: Int,
        offset: Int,
        userToken: String
    ): MyOwnResponse<DataResponse<List<VideoPlayUrl>>> {
        // The list element type stays inside the KType, so the executor can decode each entry as
        // VideoPlayUrl and not as an untyped map.
        val type = typeOf<MyOwnResponse<DataResponse<List<VideoPlayUrl>>>>()
        val typeData = createTypeData(
            MyOwnResponse::class.java, type.javaType, type,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.DataResponse<kotlin.collections.List<top.calmetra.network.model.VideoPlayUrl>>>"
        )
        // userToken is passed before offset, which is the reverse of the method's parameter order.
        return _converter.execute<MyOwnResponse<DataResponse<List<VideoPlayUrl>>>>(
            typeData = typeData,
            request = SourceRequest(this,
                vid,
                userToken,
                offset
            )
        )!!
    }

    /**
     * 获取视频列表
     */
    suspend fun requestVideoList(
        tagId: Int
    ): MyOwnResponse<DataResponse<List<VideoInfo>>> {
        // This method shares its response type with requestRelatedVideos, so both build identical
        // descriptors.
        val type = typeOf<MyOwnResponse<DataResponse<List<VideoInfo>>>>()
        val typeData = createTypeData(
            MyOwnResponse::class.java, type.javaType, type,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.DataResponse<kotlin.collections.List<top.calmetra.network.model.VideoInfo>>>"
        )
        return _converter.execute<MyOwnResponse<DataResponse<List<VideoInfo>>>>(
            typeData = typeData,
            request = PreferVideoRequest(this,
                tagId
            )
        )!!
    }

    /**
     * Forwards eight query values to VideoListRequest without validating them.
     */
    suspend fun requestQuery(
        size: Int,
        page: Int,
        hit: Int,
        ext: String,
        code: String,
        doc: String,
        top: String,
        queryVal: String
    ): MyOwnResponse<QueryResult> {
        val type = typeOf<MyOwnResponse<QueryResult>>()
        val typeData = createTypeData(
            MyOwnResponse::class.java, type.javaType, type,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.QueryResult>"
        )
        // Argument order matches the parameter list exactly. The request receives the three Ints
        // followed by the five Strings.
        return _converter.execute<MyOwnResponse<QueryResult>>(
            typeData = typeData,
            request = VideoListRequest(this,
                size,
                page,
                hit,
                ext,
                code,
                doc,
                top,
                queryVal
            )
        )!!
    }

    /**
     * The search text and the paging values go straight to VideoSearchRequest. Empty text is not
     * rejected here.
     */
    suspend fun requestSearch(
        text: String,
        displayMode: Int,
        queryCount: Int,
        currentPage: Int
    ): MyOwnResponse<SearchResult> {
        val type = typeOf<MyOwnResponse<SearchResult>>()
        val typeData = createTypeData(
            MyOwnResponse::class.java, type.javaType, type,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.SearchResult>"
        )
        return _converter.execute<MyOwnResponse<SearchResult>>(
            typeData = typeData,
            request = VideoSearchRequest(this,
                text,
                displayMode,
                queryCount,
                currentPage
            )
        )!!
    }

    /**
     * Takes no parameters, so the request object carries only the service reference.
     */
    suspend fun requestHotKeywords(): MyOwnResponse<DataResponse<List<String>>> {
        val type = typeOf<MyOwnResponse<DataResponse<List<String>>>>()
        val typeData = createTypeData(
            MyOwnResponse::class.java, type.javaType, type,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.DataResponse<kotlin.collections.List<kotlin.String>>>"
        )
        // This method and requestSuggestions decode into the same List of String response type but
        // use different request classes.
        return _converter.execute<MyOwnResponse<DataResponse<List<String>>>>(
            typeData = typeData,
            request = VideoPathRequest(this)
        )!!
    }

    /**
     * The query string is forwarded unchanged, with no trimming or empty check.
     */
    suspend fun requestSuggestions(
        query: String
    ): MyOwnResponse<DataResponse<List<String>>> {
        val type = typeOf<MyOwnResponse<DataResponse<List<String>>>>()
        val typeData = createTypeData(
            MyOwnResponse::class.java, type.javaType, type,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.DataResponse<kotlin.collections.List<kotlin.String>>>"
        )
        return _converter.execute<MyOwnResponse<DataResponse<List<String>>>>(
            typeData = typeData,
            request = VideoItemRequest(this,
                query
            )
        )!!
    }

    /**
     * Returns a single TopComment wrapped in DataResponse rather than a list.
     */
    suspend fun requestTopComments(): MyOwnResponse<DataResponse<TopComment>> {
        val type = typeOf<MyOwnResponse<DataResponse<TopComment>>>()
        val typeData = createTypeData(
            MyOwnResponse::class.java, type.javaType, type,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.DataResponse<top.calmetra.network.model.TopComment>>"
        )
        return _converter.execute<MyOwnResponse<DataResponse<TopComment>>>(
            typeData = typeData,
            request = VideoPathRequestAlt(this)
        )!!
    }

    /**
     * Like requestHotKeywords and requestTopComments, this takes no parameters and only its
     * request class and result type distinguish it.
     */
    suspend fun requestVideoTypes(): MyOwnResponse<DataResponse<List<VideoType>>> {
        val type = typeOf<MyOwnResponse<DataResponse<List<VideoType>>>>()
        val typeData = createTypeData(
            MyOwnResponse::class.java, type.javaType, type,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.DataResponse<kotlin.collections.List<top.calmetra.network.model.VideoType>>>"
        )
        return _converter.execute<MyOwnResponse<DataResponse<List<VideoType>>>>(
            typeData = typeData,
            request = VideoPathRequestSecond(this)
        )!!
    }

    /**
     * displayCount is the only input and is passed as is to VideoItemRequestAlt.
     */
    suspend fun requestRelatedVideos(
        displayCount: Int
    ): MyOwnResponse<DataResponse<List<VideoInfo>>> {
        val type = typeOf<MyOwnResponse<DataResponse<List<VideoInfo>>>>()
        val typeData = createTypeData(
            MyOwnResponse::class.java, type.javaType, type,
            "top.calmetra.network.model.MyOwnResponse<top.calmetra.network.model.DataResponse<kotlin.collections.List<top.calmetra.network.model.VideoInfo>>>"
        )
        return _converter.execute<MyOwnResponse<DataResponse<List<VideoInfo>>>>(
            typeData = typeData,
            request = VideoItemRequestAlt(this,
                displayCount
            )
        )!!
    }

}
