package app.api

import app.net2.PageRepository
import app.network.model.CommentResult
import app.network.model.DmResult
import app.network.model.MessageResponse
import app.network.model.ParseUrlResult
import app.network.model.QueryResult
import app.network.model.SearchResult
import app.network.model.TopComment
import app.network.model.VideoDetailInfo
import app.network.model.VideoInfo
import app.network.model.VideoPlayUrl
import app.network.model.VideoType
import app.repository.answer
import app.repository.body
import app.repository.data
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * The video repository over VideoApiService (video/...): details, play sources, danmaku, comments,
 * category query, search and the weekly schedule. Each call is a cold flow of one answer, made
 * when collected (callers put it on [dispatcher]); a refused or failed call throws into the flow.
 * The arguments are named for what the server reads; the service methods take them in their own
 * order.
 */
open class DanmakuApi {

    /** Where the calls run. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val service: VideoApiService
        get() = PageRepository.getSettingsCached()

    /** GET video/info/{id}; token and uid are sent only when logged in (non-null). */
    fun getVideoDetail(token: String?, uid: Int?, id: Int): Flow<VideoDetailInfo> =
        answer { service.requestVideoDetail(token, uid, id).data() }

    /** The episodes of one play source (GET video/play_url?id=&from=&index=). */
    fun getPlayUrls(id: Int, from: String, index: Int): Flow<List<VideoPlayUrl>> =
        answer { service.requestPlayUrls(id, index, from).data() }

    /** The videos like this one (GET video/prefer?vod_id=). */
    fun getPreferVideos(id: Int): Flow<List<VideoInfo>> = answer { service.requestVideoList(id).data() }

    /** The videos airing on a weekday, 1 to 7 (GET video/weekday_list?day=). */
    fun loadWeeklyInfo(day: Int): Flow<List<VideoInfo>> = answer { service.requestRelatedVideos(day).data() }

    /** The video types (GET video/types), as the screens' tabs read them (app.model2.VideoType: id and name). */
    fun getVideoTypes(): Flow<List<app.model2.VideoType>> =
        answer { service.requestVideoTypes().data<List<VideoType>>().map { app.model2.VideoType(it.tid, it.typeName) } }

    /**
     * One page of a category (GET video/query). The service sends every filter, an empty string
     * as an empty value.
     */
    fun query(tid: Int, page: Int, limit: Int, clas: String, area: String, lang: String, year: String, order: String): Flow<QueryResult> =
        answer { service.requestQuery(page, limit, tid, clas, area, lang, year, order).body() }

    /** One page of search results (GET video/search); type 0 searches every type. */
    fun search(text: String, typeId: Int, page: Int, limit: Int): Flow<SearchResult> =
        answer { service.requestSearch(text, page, typeId, limit).body() }

    /** The hot search words (GET video/search_hot). */
    fun loadHots(): Flow<List<String>> = answer { service.requestHotKeywords().data() }

    /** The names that complete what is typed (GET video/search_suggest). */
    fun getSuggestions(text: String): Flow<List<String>> = answer { service.requestSuggestions(text).data() }

    /** One page of the danmaku of an episode (GET video/get_dm). */
    fun getDanmaku(vid: Int, sindex: Int, page: Int, limit: Int): Flow<DmResult> =
        answer { service.requestDanmaku(sindex, vid, page, limit).body() }

    /** Sends a danmaku at a play time (GET video/add_dm, logged in). */
    fun addDanmaku(token: String, uid: Int, vid: Int, sindex: Int, content: String, color: String, time: String): Flow<MessageResponse> =
        answer { service.requestMessageSigned(token, uid, vid, sindex, content, color, time).body() }

    /** One page of comments, or of the replies to comment pid (GET video/get_comment). */
    fun getComments(vid: Int, pid: Int, page: Int, limit: Int, sort: String, order: Boolean): Flow<CommentResult> =
        answer { service.requestComment(vid, pid, page, limit, sort, order).body() }

    /** Posts a comment, or a reply to comment pid (GET video/add_comment, logged in). */
    fun addComment(token: String, uid: Int, vid: Int, pid: Int, content: String): Flow<MessageResponse> =
        answer { service.requestMessage(token, uid, vid, pid, content).body() }

    /** The pinned comment (GET video/top_comment). */
    fun getTopComment(): Flow<TopComment> = answer { service.requestTopComments().data() }

    /**
     * The address behind a play URL that needs resolving: a GET on the URL itself answers a
     * ParseUrlResult; "" when it fails or has none.
     */
    suspend fun parseUrl(url: String): String = try {
        PageRepository.httpClient.get(url).body<ParseUrlResult>().url
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        ""
    }

    // player
    /** The detail (video/info/{id}) as the player reads it: sources, favourite flag and the saved history. */
    fun getVideoInfo(token: String?, uid: Int?, id: Int): Flow<app.model2.VideoInfoData> = kotlinx.coroutines.flow.flow {
        getVideoDetail(token, uid, id).collect { info ->
            emit(
                app.model2.VideoInfoData(
                    info.id, info.name, info.subTitle, info.tags, info.year, info.actor, info.director, info.writer, info.pic,
                    info.weekday, info.area, info.clazz,
                    ArrayList(info.playFrom.map { from ->
                        (from as app.network.model.PlayFrom).let { app.model2.FromData(it.code, it.name, it.count) }
                    }),
                    info.content, info.collection == app.network.model.CollectionStatus.COLLECTED,
                    info.history?.let { app.model2.HistoryItemData(it.videoSectionIndex, it.playerCode, it.watchTime) },
                )
            )
        }
    }

    /** An episode whose url needs resolving, with the address behind it; null when that fails. */
    fun resolveSeries(series: VideoPlayUrl): Flow<VideoPlayUrl?> = kotlinx.coroutines.flow.flow {
        val url = parseUrl(series.url)
        emit(if (url.isEmpty()) null else VideoPlayUrl(7, series.name, url, false))
    }
}
