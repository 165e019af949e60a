// Stands in for the app's API server (not part of this repository): a loopback HTTP server that serves
// every endpoint the app's services call (app/api, app/net2), from the catalogue file it ships
// (stubs/server/catalogue.json) and the state it keeps while it runs (users, favourites, history,
// comments, danmaku). It answers under api/ and the mirror backup/, and serves the catalogue's web
// pages (the contact page) at their paths. Start: see main() below.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.imageio.ImageIO

/** A failed call: answered with this HTTP status and {code,msg}. */
class ApiError(val status: Int, message: String) : Exception(message)

/**
 * Serves the whole API from one catalogue, parsed once when the object is made, and from in-memory
 * state that lasts only as long as the object. A port of 0 lets the system pick a free one.
 */
class ApiServer(dataFile: File, port: Int = 0) {
    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val random = SecureRandom()

    /**
     * Built from the address and port the server actually bound, so it is right even when the port
     * was chosen by the system.
     */
    val root: String get() = "http://" + http.address.address.hostAddress + ":" + http.address.port + "/"
    val baseUrl: String get() = root + "api/"

    /** The CycNet settings (system properties) that point the app at this server. */
    fun settings(): Map<String, String> = mapOf(
        "cycnet.14" to baseUrl,
        "cycnet.35" to root + "base_urls",
        "cycnet.33" to "ts",
        "cycnet.57" to "talnotia-local/1.0",
    )

    /**
     * Every handler thread and the media accept thread are daemons, so they do not keep the JVM
     * alive. The media loop ends when accept throws after stop() closes the socket, because
     * runCatching swallows that exception.
     */
    fun start(): ApiServer {
        http.executor = Executors.newCachedThreadPool { Thread(it, "api-server").apply { isDaemon = true } }
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        Thread({ runCatching { while (true) mediaSocket.accept().let { socket -> http.executor.execute { socket.use(::answerMedia) } } } }, "api-media").apply { isDaemon = true }.start()
        return this
    }

    /**
     * A delay of 0 stops the HTTP server without waiting for open exchanges.
     */
    fun stop() { http.stop(0); mediaSocket.close() }

    // ── state ────────────────────────────────────────────────────────────────────

    private class User(val id: Int, val account: String, var nick: String, var portrait: String,
                       var salt: ByteArray, var hash: String, val group: Int)
    private class Favourite(val id: Int, val vod: Int, val time: Long)
    private class History(val id: Int, val vod: Int, var last: Long, var watch: Long, var total: Long,
                          var section: String, var index: Int, var player: String)
    private class Comment(val id: Int, val vid: Int, val pid: Int, val uid: Int, val time: Long, val content: String, var up: Int)
    private class Danmaku(val id: Int, val vid: Int, val sindex: Int, val uid: Int, val ip: String, val content: String,
                          val color: String, val vTime: String, val time: Long)

    /**
     * All state below is touched only inside api(), which holds the server's lock. Tokens map a
     * session token to a user id. Favourites and histories are keyed by user id, and hits by video
     * id.
     */
    private val users = ArrayList<User>()
    private val tokens = HashMap<String, Int>()
    private val favourites = HashMap<Int, MutableList<Favourite>>()
    private val histories = HashMap<Int, MutableList<History>>()
    private val comments = ArrayList<Comment>()
    private val danmaku = ArrayList<Danmaku>()
    private val hits = HashMap<Int, Long>()
    /**
     * One counter serves every kind of record, so ids are unique across users, favourites,
     * histories, comments and danmaku, not only within one kind.
     */
    private var nextId = 1

    /**
     * A catalogue without videos or sources fails at construction, through the !!.
     */
    private val videos = data["videos"]!!.jsonArray.map { it.jsonObject }
    private val sources = data["sources"]!!.jsonArray.map { it.jsonObject }

    // ── dispatch ─────────────────────────────────────────────────────────────────

    private class Call(val path: String, val params: Map<String, String>, val headers: Map<String, String>, val ip: String) {
        /**
         * A missing parameter gives null from str. From int, a missing or non-numeric value gives
         * a 400 that names the parameter. intOr falls back to the default in both of those cases.
         */
        fun str(name: String): String? = params[name]
        fun int(name: String): Int = params[name]?.toIntOrNull() ?: throw ApiError(400, "参数错误: $name")
        fun intOr(name: String, default: Int): Int = params[name]?.toIntOrNull() ?: default
    }

    /**
     * Chooses the answer by the path's shape, checked in order. First the base list. Then a bare
     * base, answered with a plain-text greeting. Then API calls under a base, media redirects,
     * parse-source resolution, pictures and the catalogue's pages. Failures become a {code,msg}
     * JSON body carrying the error's status.
     */
    private fun handle(exchange: HttpExchange) {
        var status = 200
        var type = "application/json; charset=utf-8"
        val body: ByteArray = try {
            val call = parse(exchange)
            when {
                // Lists two bases for the app: root + "offline/" first, then baseUrl.
                call.path == "base_urls" -> text(listOf(root + "offline/", baseUrl).toJson().toString())
                call.path in BASES -> { type = "text/plain; charset=utf-8"; "Hello World!".toByteArray() }
                // Drops the base and its slash, so "backup/user/login" and "api/user/login" both
                // reach api() as "user/login".
                BASES.any { call.path.startsWith(it) } -> text(envelope(api(call.path.substringAfter('/'), call)))
                // Sends the client to the media socket with the same path, for example mediaRoot +
                // "media/5/hls/2.m3u8".
                call.path.startsWith("media/") -> { status = 302; exchange.responseHeaders.add("Location", mediaRoot + call.path); ByteArray(0) }
                call.path.startsWith("play/") -> text(parsePlay(call.path))
                call.path.startsWith("img/") -> { type = "image/png"; image(call.path) }
                call.path in data["pages"]!!.jsonObject -> { type = "text/html; charset=utf-8"; text(data["pages"]!!.jsonObject.str(call.path)) }
                else -> throw ApiError(404, "Not Found")
            }
        } catch (e: ApiError) {
            // An ApiError's status is used both as the HTTP status and as the body's code.
            status = e.status
            text(obj("code" to e.status, "msg" to e.message).toString())
        } catch (e: Exception) {
            // Any other exception, including a missing catalogue key, becomes a 500 whose msg is
            // the exception's toString().
            status = 500
            text(obj("code" to 500, "msg" to e.toString()).toString())
        }
        exchange.responseHeaders.add("Content-Type", type)
        // For the redirect the body is empty. HttpServer treats a length of 0 as chunked, so that
        // reply ends when the stream is closed.
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun text(s: String) = s.toByteArray(Charsets.UTF_8)

    /**
     * Collects the query string and, for POST, the form body into one map. Body values are added
     * second, so they replace query values with the same key.
     */
    private fun parse(exchange: HttpExchange): Call {
        val params = LinkedHashMap<String, String>()
        // Empty pieces between '&' are skipped. A piece without '=' gets an empty value.
        fun addForm(form: String?) = form?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
            params[key] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        addForm(exchange.requestURI.rawQuery)
        if (exchange.requestMethod == "POST") addForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        // Keeps only the first value of each header and lowercases the names, so lookups like
        // "x-cyc-token" match whatever case HttpServer stores.
        val headers = exchange.requestHeaders.mapValues { it.value.first() }.mapKeys { it.key.lowercase() }
        return Call(exchange.requestURI.path.removePrefix("/"), params, headers, exchange.remoteAddress.address.hostAddress)
    }

    /** Results that are lists or single values travel in DataResponse; the others are whole. */
    private fun envelope(result: Any?): String = when (result) {
        is Whole -> result.json.toString()
        else -> obj("code" to 200, "msg" to "success", "data" to result).toString()
    }

    /**
     * Marks a result that is already the full reply, so envelope must not wrap it again.
     */
    private class Whole(val json: JsonObject)

    /**
     * Extra pairs go after data, for example the "top" comment.
     */
    private fun whole(total: Int, items: List<Any?>, vararg extra: Pair<String, Any?>) =
        Whole(obj("code" to 200, "msg" to "success", "total" to total, "data" to items, *extra))

    private fun message(msg: String) = Whole(obj("code" to 200, "msg" to msg))

    /**
     * HttpServer runs exchanges on a cached pool, so calls arrive in parallel. Holding the
     * server's lock for the whole call keeps the lists, maps and nextId consistent.
     */
    private fun api(path: String, call: Call): Any? = synchronized(this) {
        when (path) {
            "app/advert" -> {
                // Time is compared in seconds. An advert is shown when its position equals the
                // requested one and now falls within start_time..end_time, both ends included.
                val now = System.currentTimeMillis() / 1000
                data["adverts"]!!.jsonArray.map { it.jsonObject }
                    .filter { it.int("position") == call.int("position") && now in it.long("start_time")..it.long("end_time") }
                    .map { it.without("position").withUrl("content").withUrl("req_content") }
            }
            "app/config" -> data["config"]!!.jsonObject.let { c ->
                obj("module" to c["module"], "contact" to c["contact"]!!.jsonObject.withUrl("url"))
            }
            "app/last_version" -> data["versions"]!!.jsonArray.map { it.jsonObject }
                .firstOrNull { it.str("platform") == (call.str("platform") ?: "android") }
                ?.let { it.without("platform").withUrl("url") } ?: throw ApiError(400, "没有该平台的版本")
            "index/nav" -> data["types"]!!.jsonArray.map { it.jsonObject }.map {
                // Renames the catalogue's tid and typename to the field names the app reads.
                obj("type_id" to it.int("tid"), "type_name" to it.str("typename"),
                    "type_extend" to obj("class" to it.str("class"), "area" to it.str("area"), "lang" to it.str("lang"), "year" to it.str("year")))
            }
            "index/top_notice" -> data["notices"]!!.jsonArray.map { it.jsonObject }
                .sortedWith(compareByDescending<JsonObject> { it["is_top"]!!.jsonPrimitive.boolean }.thenByDescending { it.long("create_time") })
                .map { JsonObject(it + ("create_time" to JsonPrimitive(it.long("create_time") * 1000))) }
            "index/video" -> data["index"]!!.jsonArray.map { it.jsonObject }.map { block ->
                obj(*block.entries.map { it.key to it.value }.toTypedArray(),
                    "vlist" to videos.filter { it.int("tid") == block.int("type_id") }.sortedByDescending { hitsOf(it) }.take(6).map { v ->
                        obj("vod_id" to v.int("id"), "name" to v.str("name"), "pic" to pic(v), "type_id" to v.int("tid"), "remarks" to v.str("remarks"),
                            "actor" to v.str("actor"), "year" to v.str("year"), "area" to v.str("area"), "class" to v.str("class"))
                    })
            }
            "rank/list" -> data["ranks"]!!.jsonArray.map { it.jsonObject }.map { obj("id" to it.int("id"), "name" to it.str("name")) }
            "rank/video_list" -> {
                // An unknown rank id is a 400. The rank's "order" field picks the sort key through
                // order().
                val rank = data["ranks"]!!.jsonArray.map { it.jsonObject }.firstOrNull { it.int("id") == call.int("id") }
                    ?: throw ApiError(400, "榜单不存在")
                videos.sortedByDescending { order(it, rank.str("order")) }.map(::videoInfo)
            }
            "video/play_url" -> playUrls(video(call.int("id")), call.str("from"), call.int("index"))
            "video/prefer" -> {
                val video = video(call.int("vod_id"))
                // Related videos share the type and exclude the video itself, which is compared by
                // identity. They are ordered by score, highest first.
                videos.filter { it.int("tid") == video.int("tid") && it !== video }.sortedByDescending { it.double("score") }.map(::videoInfo)
            }
            "video/weekday_list" -> videos.filter { it.str("weekday") == call.int("day").toString() }.map(::videoInfo)
            "video/query" -> query(call)
            "video/search" -> search(call)
            "video/search_hot" -> data["hot"]
            "video/search_suggest" -> {
                val text = call.str("text").orEmpty()
                // Empty text yields an empty list. Otherwise the call returns up to ten matching
                // names, in catalogue order.
                videos.filter { text.isNotEmpty() && matches(it, text) }.map { it.str("name") }.take(10)
            }
            "video/top_comment" -> topComment(null) ?: throw ApiError(400, "暂无评论")
            "video/types" -> data["types"]!!.jsonArray.map { it.jsonObject }.map { obj("tid" to it.int("tid"), "typename" to it.str("typename")) }
            "video/get_dm" -> {
                val vid = call.int("vid"); val sindex = call.int("sindex")
                // Ordered by play time. A v_time that does not parse as a number sorts as 0.
                val list = danmaku.filter { it.vid == vid && it.sindex == sindex }.sortedBy { it.vTime.toDoubleOrNull() ?: 0.0 }
                whole(list.size, page(list, call.int("pg"), call.int("limit")).map {
                    obj("id" to it.id, "user_id" to it.uid, "user_ip" to it.ip, "content" to it.content, "color" to it.color,
                        "v_time" to it.vTime, "create_time" to it.time)
                })
            }
            "video/add_dm" -> {
                // The checks run in this order: sign-in (401), content (400), then video existence
                // (400). The video lookup's result is used only for its exception.
                val user = user(call)
                val content = call.str("content")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "弹幕内容不能为空")
                video(call.int("vid"))
                // A colour or v_time that is not sent defaults to "#FFFFFF" and "0".
                danmaku += Danmaku(nextId++, call.int("vid"), call.int("sindex"), user.id, call.ip, content,
                    call.str("color") ?: "#FFFFFF", call.str("v_time") ?: "0", now())
                message("发送成功")
            }
            "video/get_comment" -> comments(call)
            "video/add_comment" -> {
                val user = user(call)
                val vid = video(call.int("vid")).int("id")
                val pid = call.intOr("pid", 0)
                // A reply must point at an existing comment on the same video. pid 0 means a
                // top-level comment.
                if (pid != 0 && comments.none { it.id == pid && it.vid == vid }) throw ApiError(400, "回复的评论不存在")
                val content = call.str("content")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "评论内容不能为空")
                comments += Comment(nextId++, vid, pid, user.id, now(), content, 0)
                message("评论成功")
            }
            "user/register" -> {
                // The account is trimmed before the length check. For example, "  ab  " becomes
                // "ab", which has two characters and fails the 3–20 rule.
                val account = call.str("account")?.trim().orEmpty()
                val password = call.str("password").orEmpty()
                if (account.length !in 3..20 || password.length < 6) throw ApiError(400, "账号需3到20位，密码至少6位")
                if (users.any { it.account == account }) throw ApiError(400, "账号已存在")
                val salt = ByteArray(16).also(random::nextBytes)
                // A new user starts with the account as nickname, the first catalogue avatar and
                // group 1.
                users += User(nextId++, account, account, avatars().first(), salt, hash(password, salt), 1)
                message("注册成功")
            }
            "user/login" -> {
                val user = users.firstOrNull { it.account == call.str("account") }
                // Unknown account and wrong password give the same error.
                if (user == null || hash(call.str("password").orEmpty(), user.salt) != user.hash) throw ApiError(400, "账号或密码错误")
                // 24 random bytes, URL-safe Base64 without padding, give a 32-character token.
                // Each login adds a new token, and earlier ones stay valid.
                val token = ByteArray(24).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
                tokens[token] = user.id
                userJson(user, token)
            }
            "user/info" -> userJson(user(call), null)
            "user/avatar_list" -> avatars().map { obj("img_url" to it) }
            "user/update_info" -> {
                val user = user(call)
                // The portrait must be one of the absolute avatar URLs that avatar_list returns.
                // Either field may be absent and is then left as it is.
                call.str("user_portrait")?.let { if (it !in avatars()) throw ApiError(400, "头像不存在"); user.portrait = it }
                call.str("user_nick_name")?.let { if (it.isBlank()) throw ApiError(400, "昵称不能为空"); user.nick = it.trim() }
                message("修改成功")
            }
            "user/change_pass" -> {
                val user = user(call)
                if (hash(call.str("old_pass").orEmpty(), user.salt) != user.hash) throw ApiError(400, "原密码错误")
                val password = call.str("new_pass").orEmpty()
                if (password.length < 6) throw ApiError(400, "密码至少6位")
                // A new salt goes with the new password, so the old hash cannot match again.
                user.salt = ByteArray(16).also(random::nextBytes)
                user.hash = hash(password, user.salt)
                // Other sessions of this user end; the one that changed it stays.
                tokens.entries.removeIf { it.value == user.id && it.key != call.headers["x-cyc-token"] }
                message("修改成功")
            }
            "user/add_collection" -> {
                val user = user(call); val vod = video(call.int("vod_id")).int("id")
                val list = favourites.getOrPut(user.id) { ArrayList() }
                // A duplicate favourite is a 400 rather than a second entry.
                if (list.any { it.vod == vod }) throw ApiError(400, "已经收藏过了")
                list += Favourite(nextId++, vod, now())
                message("收藏成功")
            }
            "user/cancel_collection" -> {
                val user = user(call); val vod = call.int("vod_id")
                // Is a 400 both when the user has no list and when no entry for that video was
                // removed.
                if (favourites[user.id]?.removeIf { it.vod == vod } != true) throw ApiError(400, "没有收藏该视频")
                message("已取消收藏")
            }
            "user/collection_list" -> {
                val user = user(call); val type = call.intOr("type_id", 0)
                // Sorted newest first, then filtered by type. A type_id of 0 or none keeps all.
                // The total counts the filtered list.
                val list = favourites[user.id].orEmpty().sortedByDescending { it.time }
                    .filter { type == 0 || video(it.vod).int("tid") == type }
                Whole(obj("code" to 200, "msg" to "success", "data" to page(list, call.int("page"), call.int("size")).map { f ->
                    val v = video(f.vod)
                    obj("id" to f.id, "user_id" to user.id, "vod_id" to f.vod, "create_time" to f.time, "name" to v.str("name"), "pic" to pic(v),
                        "area" to v.str("area"), "year" to v.str("year"), "remarks" to v.str("remarks"), "actor" to v.str("actor"), "class" to v.str("class"))
                }, "total" to list.size))
            }
            "user/history_list" -> {
                val user = user(call)
                // Most recently played first.
                val list = histories[user.id].orEmpty().sortedByDescending { it.last }
                whole(list.size, page(list, call.int("page"), call.int("size")).map(::historyJson))
            }
            "user/clear_history" -> { histories.remove(user(call).id); message("已清空") }
            "user/sync_history" -> {
                val user = user(call); val vod = video(call.int("vod_id")).int("id")
                val list = histories.getOrPut(user.id) { ArrayList() }
                // Finds this video's entry or makes one. There is at most one entry per user and
                // video.
                val entry = list.firstOrNull { it.vod == vod } ?: History(nextId++, vod, 0, 0, 0, "", 0, "").also { list += it }
                // watch_time and total_time reset to 0 when absent or not numeric. The section
                // name, index and player code keep their previous values when absent.
                entry.last = now(); entry.watch = call.str("watch_time")?.toLongOrNull() ?: 0
                entry.total = call.str("total_time")?.toLongOrNull() ?: 0
                entry.section = call.str("video_section_name") ?: entry.section
                entry.index = call.intOr("video_section_index", entry.index)
                entry.player = call.str("player_code") ?: entry.player
                message("同步成功")
            }
            else -> if (path.startsWith("video/info/")) {
                // The id is the last path segment, as in "video/info/12".
                detail(video(path.removePrefix("video/info/").toIntOrNull() ?: throw ApiError(400, "参数错误: id")), call)
            } else throw ApiError(404, "Not Found")
        }
    }

    // ── catalogue ────────────────────────────────────────────────────────────────

    private fun now() = System.currentTimeMillis() / 1000

    /**
     * A linear search of the catalogue. An unknown id is a 400.
     */
    private fun video(id: Int) = videos.firstOrNull { it.int("id") == id } ?: throw ApiError(400, "视频不存在")

    /**
     * The catalogue's hits plus the detail views counted since the server started.
     */
    private fun hitsOf(v: JsonObject) = v.long("hits") + (hits[v.int("id")] ?: 0)

    /**
     * "hits" and "score" sort by those values. Any other value, including none, sorts by time.
     */
    private fun order(v: JsonObject, by: String?): Double = when (by) {
        "hits" -> hitsOf(v).toDouble()
        "score" -> v.double("score")
        else -> v.long("time").toDouble()
    }

    /**
     * For example id 12 gives root + "img/vod12.png", which image() draws.
     */
    private fun pic(v: JsonObject) = root + "img/vod" + v.int("id") + ".png"

    /**
     * Catalogue avatar paths are made absolute on this server, with their leading slash dropped.
     */
    private fun avatars() = data["avatars"]!!.jsonArray.map { root + it.jsonPrimitive.content.removePrefix("/") }

    /** The address under [key] made absolute on this server when the catalogue gives it as a path ("/..."). */
    private fun JsonObject.withUrl(key: String) = JsonObject(this + (key to JsonPrimitive(str(key).let { if (it.startsWith("/")) root + it.removePrefix("/") else it })))

    /**
     * A case-insensitive substring match in any of five fields. Each field must exist in the
     * video, because str throws otherwise.
     */
    private fun matches(v: JsonObject, text: String) =
        listOf("name", "sub", "en", "actor", "tag").any { v.str(it).contains(text, ignoreCase = true) }

    /**
     * Pages start at 1. Page 3 with size 10 skips 20 items and returns up to 10. A page past the
     * end returns an empty list.
     */
    private fun <T> page(list: List<T>, page: Int, size: Int): List<T> {
        if (page < 1 || size < 1) throw ApiError(400, "分页参数错误")
        return list.drop((page - 1) * size).take(size)
    }

    private fun videoInfo(v: JsonObject) = obj("vod_id" to v.int("id"), "name" to v.str("name"), "sub" to v.str("sub"), "pic" to pic(v),
        "remarks" to v.str("remarks"), "blurb" to v.str("blurb"), "year" to v.str("year"), "vod_hits" to hitsOf(v))

    /**
     * A source code the video has no episodes for gives an empty list.
     */
    private fun episodes(v: JsonObject, code: String) = v["episodes"]!!.jsonObject[code]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()

    /**
     * Without from, every source is tried. The index counts episodes from 0. Parse sources get a
     * play/ address that needs resolving. Others get the playlist directly. For example vod 5,
     * source "hls", index 2 gives root + "media/5/hls/2.m3u8". An empty result is a 400.
     */
    private fun playUrls(v: JsonObject, from: String?, index: Int) = sources
        .filter { from == null || it.str("code") == from }
        .mapNotNull { source ->
            val code = source.str("code")
            episodes(v, code).getOrNull(index)?.let { name ->
                val parse = source["parse"]!!.jsonPrimitive.boolean
                obj("name" to name, "url" to root + (if (parse) "play/" else "media/") + v.int("id") + "/" + code + "/" + index + (if (parse) "" else ".m3u8"),
                    "needParse" to parse)
            }
        }.ifEmpty { throw ApiError(400, "没有该集的播放地址") }

    private fun query(call: Call): Whole {
        // Only the filters sent with a non-empty value take part, and each must equal the video's
        // field exactly.
        val filters = listOf("class", "area", "lang", "year").mapNotNull { key -> call.str(key)?.takeIf { it.isNotEmpty() }?.let { key to it } }
        // tid is required, and a tid of 0 means every type.
        val list = videos.filter { v -> (call.int("tid") == 0 || v.int("tid") == call.int("tid")) && filters.all { (k, value) -> v.str(k) == value } }
            .sortedByDescending { order(it, call.str("order")) }
        return whole(list.size, page(list, call.int("page"), call.int("limit")).map { v ->
            obj("vod_id" to v.int("id"), "name" to v.str("name"), "pic" to pic(v), "score" to v.double("score"), "type_id" to v.int("tid"),
                "en" to v.str("en"), "time_add" to v.long("time"), "remarks" to v.str("remarks"), "vod_hits" to hitsOf(v))
        })
    }

    /**
     * A type of 0 and empty text each disable their filter, so a bare call pages through every
     * video by hits. The page comes from pg.
     */
    private fun search(call: Call): Whole {
        val text = call.str("text").orEmpty()
        val type = call.intOr("type_id", 0)
        val list = videos.filter { (type == 0 || it.int("tid") == type) && (text.isEmpty() || matches(it, text)) }
            .sortedByDescending { hitsOf(it) }
        return whole(list.size, page(list, call.int("pg"), call.int("limit")).map { v ->
            obj("vod_id" to v.int("id"), "name" to v.str("name"), "pic" to pic(v), "area" to v.str("area"), "year" to v.str("year"),
                "remarks" to v.str("remarks"), "actor" to v.str("actor"), "class" to v.str("class"))
        })
    }

    private fun detail(v: JsonObject, call: Call): JsonObject {
        val id = v.int("id")
        // The view is counted first, so this reply's hit fields already include it.
        hits[id] = (hits[id] ?: 0) + 1
        // The tokens are optional here: a signed-in caller also learns its favourite and history.
        val user = call.headers["x-cyc-token"]?.let { tokens[it] }?.takeIf { it.toString() == call.headers["x-cyc-uid"] }
        // The episode count is the largest across sources. maxOf throws when the video's episodes
        // object has no entries, which handle answers with 500.
        val total = v["episodes"]!!.jsonObject.values.maxOf { it.jsonArray.size }
        val score = v.double("score")
        // vod_score_all is the score times ten, truncated. For example 8.5 gives 85, with
        // vod_score_num fixed at 10. The day, week and month hits all equal the views counted in
        // this run.
        val fields = mutableListOf<Pair<String, Any?>>(
            "vod_id" to id, "type_id" to v.int("tid"), "vod_name" to v.str("name"), "vod_sub" to v.str("sub"), "vod_tag" to v.str("tag"),
            "vod_class" to v.str("class"), "vod_pic" to pic(v), "vod_actor" to v.str("actor"), "vod_director" to v.str("director"),
            "vod_writer" to v.str("writer"), "vod_blurb" to v.str("blurb"), "vod_remarks" to v.str("remarks"), "vod_total" to total,
            "vod_weekday" to v.str("weekday"), "vod_area" to v.str("area"), "vod_year" to v.str("year"), "vod_version" to "高清",
            "vod_hits" to hitsOf(v), "vod_hits_day" to (hits[id] ?: 0), "vod_hits_week" to (hits[id] ?: 0), "vod_hits_month" to (hits[id] ?: 0),
            "vod_up" to 0, "vod_down" to 0, "vod_score" to score, "vod_score_all" to (score * 10).toLong(), "vod_score_num" to 10,
            "vod_time" to v.long("time"), "vod_time_hits" to v.long("time"), "vod_content" to v.str("blurb"),
            "vod_play_from" to sources.filter { episodes(v, it.str("code")).isNotEmpty() }
                .map { obj("code" to it.str("code"), "name" to it.str("name"), "count" to episodes(v, it.str("code")).size) },
            "collection" to if (user != null && favourites[user].orEmpty().any { it.vod == id }) "COLLECTED" else "UNCOLLECTED",
        )
        // Adds the history field only for a signed-in caller who has an entry for this video. With
        // no user, histories[null] is null.
        histories[user]?.firstOrNull { it.vod == id }?.let { fields += "history" to historyJson(it) }
        return obj(*fields.toTypedArray())
    }

    private fun historyJson(h: History): JsonObject {
        val v = video(h.vod)
        return obj("id" to h.id, "vod_id" to h.vod, "last_play_time" to h.last, "watch_time" to h.watch, "total_time" to h.total,
            "video_section_name" to h.section, "video_section_index" to h.index, "player_code" to h.player, "name" to v.str("name"), "pic" to pic(v))
    }

    /**
     * reply counts all direct replies. child holds up to three of them, newest first, each built
     * the same way, so nested replies carry their own children.
     */
    private fun commentJson(c: Comment): JsonObject {
        val author = users.first { it.id == c.uid }
        val replies = comments.filter { it.pid == c.id }
        return obj("id" to c.id, "vid" to c.vid, "pid" to c.pid, "user_id" to c.uid, "user_portrait" to author.portrait, "name" to author.nick,
            "time" to c.time, "content" to c.content, "up" to c.up, "reply" to replies.size,
            "child" to replies.sortedByDescending { it.time }.take(3).map(::commentJson))
    }

    /**
     * Considers only top-level comments, on one video or, with null, on all. The winner has the
     * most ups, and on equal ups the later time.
     */
    private fun topComment(vid: Int?): JsonObject? = comments.filter { it.pid == 0 && (vid == null || it.vid == vid) }
        .maxWithOrNull(compareBy<Comment> { it.up }.thenBy { it.time })
        ?.let { c -> users.first { it.id == c.uid }.let { obj("name" to it.nick, "user_portrait" to it.portrait, "content" to c.content) } }

    /**
     * order "true" sorts ascending, and any other value descending. sort "up" orders by ups, and
     * otherwise by time then id. Descending order comes from reversing the ascending list, so
     * equal ups also reverse their creation order. The top comment is added only for top-level
     * listings.
     */
    private fun comments(call: Call): Whole {
        val vid = call.int("vid"); val pid = call.intOr("pid", 0)
        val ascending = call.str("order") == "true"
        var list = comments.filter { it.vid == vid && it.pid == pid }
            .sortedWith(if (call.str("sort") == "up") compareBy { it.up } else compareBy<Comment> { it.time }.thenBy { it.id })
        if (!ascending) list = list.reversed()
        val top = if (pid == 0) topComment(vid) else null
        return whole(list.size, page(list, call.int("page"), call.int("limit")).map(::commentJson), *(if (top != null) arrayOf("top" to top) else emptyArray()))
    }

    // ── accounts ─────────────────────────────────────────────────────────────────

    private fun hash(password: String, salt: ByteArray): String {
        // PBKDF2 with HMAC-SHA256, 10000 iterations and a 256-bit key, returned as standard
        // Base64.
        val spec = PBEKeySpec(password.toCharArray(), salt, 10000, 256)
        return Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded)
    }

    /** The caller named by the token headers; 401 when they are missing or do not match. */
    private fun user(call: Call): User {
        // Both headers are needed. The uid header must be the token's user id written in decimal.
        val uid = call.headers["x-cyc-token"]?.let { tokens[it] }
        if (uid == null || uid.toString() != call.headers["x-cyc-uid"]) throw ApiError(401, "请先登录")
        return users.first { it.id == uid }
    }

    /**
     * The token appears only in the login reply. The email is always empty.
     */
    private fun userJson(user: User, token: String?) = obj(
        "user_id" to user.id, *(if (token != null) arrayOf("token" to token) else emptyArray()), "user_name" to user.account,
        "user_nick_name" to user.nick, "user_email" to "", "user_portrait" to user.portrait,
        "user_group" to obj("group_id" to user.group, "group_name" to "普通用户"))

    // ── media ────────────────────────────────────────────────────────────────────

    /**
     * The media files go out from a plain socket on their own port, where the API's media/ sends
     * them: HttpServer writes every header name as "Content-length", and a downloader that reads
     * the length from HttpURLConnection's header map by the name "Content-Length" (Aria does) finds
     * none on the JVM, whose map is case-sensitive (Android's is not). A Range request gets 206 with
     * Content-Range, as a file server answers it.
     */
    private val mediaSocket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    /**
     * Uses the media socket's own port, chosen by the system when the socket is made.
     */
    private val mediaRoot get() = "http://" + mediaSocket.inetAddress.hostAddress + ":" + mediaSocket.localPort + "/"

    /**
     * Answers one request per connection. If the connection sends no request line, it returns
     * without replying.
     */
    private fun answerMedia(socket: Socket) {
        val input = socket.getInputStream().bufferedReader()
        val path = input.readLine()?.split(' ')?.getOrNull(1)?.removePrefix("/") ?: return
        // Reads headers up to the blank line and keeps the first Range header. For example "Range:
        // bytes=100-199" gives ["100", "199"].
        val range = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }
            .firstOrNull { it.startsWith("range:", ignoreCase = true) }?.substringAfter('=')?.split('-')
        // A failed lookup answers with the error's status and its message as the body.
        val (status, body) = try { 200 to media(path) } catch (e: ApiError) { e.status to text(e.message.orEmpty()) }
        // A range is honoured only on success and when its start lies inside the body. Otherwise
        // the whole body goes out. For a 300-byte body, "bytes=100-" and "bytes=100-999" both give
        // bytes 100–299.
        val first = range?.get(0)?.toIntOrNull()?.takeIf { status == 200 && it < body.size }
        val last = range?.getOrNull(1)?.toIntOrNull()?.coerceAtMost(body.size - 1) ?: (body.size - 1)
        val part = if (first != null) body.copyOfRange(first, last + 1) else body
        // Any error status is sent with the reason text "Not Found", whatever the code.
        val head = if (first != null) "206 Partial Content\r\nContent-Range: bytes $first-$last/${body.size}" else if (status == 200) "200 OK" else "$status Not Found"
        socket.getOutputStream().run {
            // The header names are written in this exact case. Every reply, errors included, is
            // labelled as an HLS playlist and closes the connection.
            write(("HTTP/1.1 $head\r\nContent-Type: application/vnd.apple.mpegurl\r\nContent-Length: ${part.size}\r\n" +
                "Accept-Ranges: bytes\r\nConnection: close\r\n\r\n").toByteArray())
            write(part)
            flush()
        }
    }

    /** media/{vod}/{source}/{index}.m3u8: a playlist of the episode's segments. */
    private fun media(path: String): ByteArray {
        // The path must split into exactly three parts: video, source code and episode index.
        val (vod, code, index) = path.removePrefix("media/").removeSuffix(".m3u8").split('/').also { if (it.size != 3) throw ApiError(404, "Not Found") }
        val name = episodes(video(vod.toIntOrNull() ?: throw ApiError(404, "Not Found")), code).getOrNull(index.toIntOrNull() ?: -1)
            ?: throw ApiError(404, "Not Found")
        // Each episode is a playlist of three 10-second segments, numbered 0 to 2 and addressed
        // under the API's media/ path.
        val segments = (0 until 3).joinToString("") { "#EXTINF:10.0,$name\n${root}media/$vod/$code/$index/$it.ts\n" }
        return text("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n$segments#EXT-X-ENDLIST\n")
    }

    /** play/{vod}/{source}/{index}: resolves a parse-source episode to its media playlist. */
    private fun parsePlay(path: String): String {
        // Answers with HTTP 200 in every case. A missing episode shows only in the JSON, as code
        // 404 with an empty url.
        val (vod, code, index) = path.removePrefix("play/").split('/').also { if (it.size != 3) throw ApiError(404, "Not Found") }
        val found = episodes(video(vod.toInt()), code).getOrNull(index.toInt()) != null
        return obj("url" to if (found) "${root}media/$vod/$code/$index.m3u8" else "", "code" to if (found) 200 else 404,
            "msg" to if (found) "解析成功" else "解析失败").toString()
    }

    /** img/{name}.png: a small picture coloured from its name. */
    private fun image(path: String): ByteArray {
        // A 16×16 picture filled with one colour, taken from the low 24 bits of the path's hash.
        // The same path always gets the same colour.
        val picture = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        val rgb = path.hashCode() and 0xFFFFFF
        for (x in 0 until 16) for (y in 0 until 16) picture.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
    }

    private companion object {
        /** The API answers under its base and under a mirror base (for a fallback setting). */
        val BASES = listOf("api/", "backup/")

        /**
         * Each accessor throws when the key is missing or is not a primitive. Inside handle that
         * becomes a 500.
         */
        fun JsonObject.str(key: String) = this[key]!!.jsonPrimitive.content
        fun JsonObject.int(key: String) = this[key]!!.jsonPrimitive.int
        fun JsonObject.long(key: String) = this[key]!!.jsonPrimitive.long
        fun JsonObject.double(key: String) = this[key]!!.jsonPrimitive.double
        fun JsonObject.without(key: String) = JsonObject(this.filterKeys { it != key })

        /**
         * A Whole becomes its JSON. Any type not listed throws, which also ends in a 500.
         */
        fun Any?.toJson(): JsonElement = when (this) {
            null -> JsonNull
            is JsonElement -> this
            is Whole -> json
            is String -> JsonPrimitive(this)
            is Number -> JsonPrimitive(this)
            is Boolean -> JsonPrimitive(this)
            is List<*> -> JsonArray(map { it.toJson() })
            else -> error("not JSON: $this")
        }

        /**
         * Keeps the pairs in the given order. When a key repeats, the later value wins but keeps
         * the first one's position.
         */
        fun obj(vararg pairs: Pair<String, Any?>) = JsonObject(linkedMapOf(*pairs.map { it.first to it.second.toJson() }.toTypedArray()))
    }
}

/**
 * Starts the server on loopback: `mvn -q exec:java -Dexec.mainClass=server.ApiServerKt [-Dexec.args="PORT [DATA]"]`
 * (after a build), and prints the settings that point the app at it.
 */
fun main(args: Array<String>) {
    // The first argument is the port, 8090 by default. The second is the catalogue file.
    val server = ApiServer(File(args.getOrElse(1) { "stubs/server/catalogue.json" }), args.getOrNull(0)?.toInt() ?: 8090).start()
    println("API server at " + server.baseUrl)
    // Prints the settings as -D options for the app's JVM.
    println(server.settings().entries.joinToString(" ") { "-D" + it.key + "=" + it.value })
    // The server's threads are daemons, so the main thread blocks here forever to keep the process
    // running.
    Thread.currentThread().join()
}
