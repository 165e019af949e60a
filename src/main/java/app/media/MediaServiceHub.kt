/*
 * Gathers the app's data calls, media helpers and download-event reporting into one class. The
 * suspend methods each make one request through a cached PageRepository service and unwrap the
 * reply with data() or body(); several also reshape it, for example into a comment tree or trimmed
 * home sections. The companion object holds most of the logic. One group builds event JSON and
 * sends it through dispatchEvent to the listener in f4.j_2.c. Another patches stored entries of a
 * ZIP archive in place from a JSON mapping, reading the mapping first, then patching, then saving
 * a copy. The rest are ExoPlayer-style helpers (subtitle decoders, codec setup, retry policy) plus
 * editor and saved-state utilities. The download counters on a native model are shared: sendEvent
 * and sendDownloadFailedEvent both update them under a lock on that model.
 */
package app.media

import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaDrmException
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextUtils
import android.view.inputmethod.InputConnection
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.SavedStateHandle
import com.bytedance.pangle.log.ZeusLogger
import androidx.paging.PagingData
import app.model2.Comment
import app.model2.Screen
import app.net2.PageRepository
import app.network.model.AdvertData
import app.network.model.CommentInfo
import app.network.model.DmInfo
import app.network.model.IndexVideo
import app.network.model.ParseUrlResult
import app.network.model.QueryResult
import app.network.model.SearchResult
import app.network.model.TopComment
import app.network.model.VideoDetailInfo
import app.network.model.VideoInfo
import app.network.model.VideoPlayUrl
import app.network.model.VideoType
import app.repository.body
import app.repository.data
import app.model2.Danmaku
import app.model2.VideoQuery
import h4.g_2
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import j3.z_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.NoSuchElementException
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import app.util.Q_2
import app.util.u_2
import o5.h_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import q0.s_2
import q4.d_2
import s0.x_2

/**
 * Implements many interfaces at once. Most of their methods here return a fixed value, do nothing
 * or throw; d, l and q carry most of the real work.
 */
class MediaServiceHub() : z0.p_2, A0.i_2, E0.c_2, D0.a0_2, Q1.m_2, V.c_2, v4.b_2, T3.a_2, E4.a_2,
    s4.e_2, app.paging2.W1_2, o5.j_2, x0.y_2 {

    /**
     * Both arguments are ignored and the call goes to the no-arg constructor, so an instance built
     * this way is the same as one built with ().
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(mDecoderCounters: IntArray, nVideoRefresh: ValueAnimator) : this()

    override fun A(): Int {
        return 1
    }

    /**
     * Objects.equals makes a null sampleMimeType give false. The eight MIME types here are the
     * same eight that createSubtitleDecoder handles, so for any format accepted here
     * createSubtitleDecoder returns a decoder instead of throwing.
     */
    fun isTextMimeType(format: u_2): Boolean {
        val str = format.sampleMimeType
        return Objects.equals(str, "text/x-ssa") ||
                Objects.equals(str, "text/vtt") ||
                Objects.equals(str, "application/x-mp4-vtt") ||
                Objects.equals(str, "application/x-subrip") ||
                Objects.equals(str, "application/x-quicktime-tx3g") ||
                Objects.equals(str, "application/pgs") ||
                Objects.equals(str, "application/dvbsubs") ||
                Objects.equals(str, "application/ttml+xml")
    }

    override fun B(throwable: Throwable?, message: String?) {}

    /**
     * Only the portrait, name and content come from the response. The ids are set to -1, the time
     * and counters to 0, and the reply list is empty.
     */
    suspend fun getTopComment(): Comment {
        val top = PageRepository.getSettingsCached().requestTopComments().data<TopComment>()
        return Comment(-1, -1, -1, top.userPortrait, top.name, 0L, top.content, 0, 0L, emptyList<Comment>())
    }

    override fun C(name: String?, data: ByteArray?): Boolean {
        throw IllegalStateException()
    }

    /**
     * Fetches adverts for the slot given by Screen.HomeBanner.position.
     */
    suspend fun getBannerList(): List<AdvertData> =
        PageRepository.getPagesCached().fetchAdverts(Screen.HomeBanner.position).data()

    /**
     * Returns 100 on success and 200 when the archive has no assets/ZeusResMapping entry, meaning
     * nothing was done. Returns 300 on every failure, after appending a reason to sb. On success
     * the steps run in this order: read the mapping text, parse it, patch the archive through
     * patchZipEntries, then write the mapping copy to resMappingBak next to the archive.
     */
    fun modifyResMapping(file: File, useBakFile: Boolean, sb: StringBuilder): Int {
        var zipFile: ZipFile? = null
        try {
            val archive = ZipFile(file)
            zipFile = archive
            // A missing mapping entry returns 200 before the backup file is looked at, even when
            // useBakFile is true.
            val entry = archive.getEntry("assets/ZeusResMapping")
            if (entry == null) {
                K0.a_2.f(archive)
                return 200
            }
            val content: String
            // With useBakFile the mapping comes from resMappingBak, the same file a successful run
            // writes at the end. A later call can therefore start from the saved copy instead of
            // the entry in the archive.
            if (useBakFile) {
                val bakFile = File(file.parentFile, "resMappingBak")
                if (!bakFile.exists()) {
                    ZeusLogger.errReport("Zeus/install", "resMappingBakFile is not exists. " + bakFile.absolutePath)
                    sb.append("resMappingBakFile is not exists. ")
                    sb.append(bakFile.absolutePath)
                    K0.a_2.f(archive)
                    return 300
                }
                val stream = FileInputStream(bakFile)
                val channel = stream.channel
                // Maps the whole backup read-only and decodes it with the platform default
                // charset. That is the same charset used when the backup is written below, so the
                // text round-trips.
                val buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size())
                content = Charset.defaultCharset().newDecoder().decode(buffer.asReadOnlyBuffer()).toString()
                channel.close()
                stream.close()
            } else {
                val stream = ByteArrayOutputStream()
                D5.y_2.r(archive.getInputStream(entry), stream)
                content = stream.toString()
            }
            // Empty text from either source counts as a failure (300), not as "nothing to do"
            // (200).
            if (TextUtils.isEmpty(content)) {
                ZeusLogger.errReport("Zeus/install", "zeusResMappingContent empty, useBakFile:$useBakFile")
                sb.append("zeusResMappingContent isEmpty. useBakFile:")
                sb.append(useBakFile)
                K0.a_2.f(archive)
                return 300
            }
            // The text is parsed twice so that resMapping and resMappingCopy are separate objects.
            // Both go to the r1.p_2 instance, but only jsonCopy is serialized into the backup
            // afterwards.
            val json = JSONObject(content)
            val jsonCopy = JSONObject(content)
            // JSONObject.get throws JSONException for a missing key, and the casts throw
            // ClassCastException for the wrong type. Either ends in the outer catch and returns
            // 300.
            val fileNames = json.get("fileNames") as JSONArray
            val names = HashSet<String>()
            // The set of entry names to patch; a name listed twice appears once.
            for (index in 0 until fileNames.length()) {
                names.add(fileNames.get(index) as String)
            }
            val resMapping = json.get("resMapping") as JSONObject
            val resMappingCopy = jsonCopy.get("resMapping") as JSONObject
            // A one-element array handed to the r1.p_2 instance and read back after patching, only
            // for the log line.
            val count = intArrayOf(0)
            // Rewrites the archive file in place while this ZipFile still has it open. A Throwable
            // from here skips the backup write and returns 300.
            patchZipEntries(file, names, r1.p_2(this, resMapping, resMappingCopy, count, names))
            ZeusLogger.d("Zeus/install", "modifyRes count = " + count[0])
            // Serialized after patching, so the backup holds whatever resMappingCopy contains once
            // patchZipEntries is done.
            val text = jsonCopy.toString()
            val bakFile = File(file.parentFile, "resMappingBak")
            try {
                // Closing the stream also closes its channel.
                FileOutputStream(bakFile).use { stream ->
                    stream.channel.write(ByteBuffer.wrap(text.toByteArray(Charset.defaultCharset())))
                }
            } catch (e: IOException) {
                // A failed backup write returns 300 even though the archive has already been
                // patched.
                sb.append(e.message)
                ZeusLogger.errReport("Zeus/install", "writeText failed." + sb.toString())
                sb.append("writeText failed.")
                K0.a_2.f(archive)
                return 300
            }
            K0.a_2.f(archive)
            return 100
        } catch (e: Throwable) {
            try {
                ZeusLogger.errReport("Zeus/install", "modifyRes failed. catch: " + e.message)
                sb.append("modifyRes failed. catch: ")
                sb.append(e.message)
            } finally {
                if (zipFile != null) {
                    K0.a_2.f(zipFile)
                }
            }
            return 300
        }
    }

    suspend fun getVideoInfo(videoId: Int, token: String?, uid: Int?): VideoDetailInfo =
        PageRepository.getSettingsCached().requestVideoDetail(token, uid, videoId).data()

    override fun F(): H0.o_2 {
        return z0.o_2(z0.l_2.l, null)
    }

    /**
     * Null optional query fields are sent as empty strings, and the sort order is sent as its
     * value.
     */
    suspend fun queryVideos(query: VideoQuery): QueryResult =
        PageRepository.getSettingsCached().requestQuery(
            query.page, query.limit, query.tid, query.vodClass.orEmpty(),
            query.area.orEmpty(), query.lang.orEmpty(), query.year.orEmpty(), query.order.value
        ).body()

    suspend fun getWeekdayVideos(weekday: Int): List<VideoInfo> =
        PageRepository.getSettingsCached().requestRelatedVideos(weekday).data()

    suspend fun submitRecord(token: String, uid: Int, videoId: Int, episode: Int, progress: Long, total: Long, name: String, code: String): Int {
        // The request takes name before episode, which is a different order from this method's
        // parameters.
        val data = PageRepository.getCategoryCached().saveWatchProgress(token, uid, videoId, progress, total, name, episode, code).body()
        // A code other than 200 is collapsed to -1.
        return if (data.code == 200) data.code else -1
    }

    suspend fun addDanmaku(
        token: String,
        uid: Int,
        videoId: Int,
        episode: Int,
        content: String,
        color: String,
        position: String
    ): Int {
        val data = PageRepository.getSettingsCached().requestMessageSigned(token, uid, videoId, episode, content, color, position).body()
        // Any code other than 200 throws, so a normal return is always 200.
        if (data.code != 200) {
            throw RuntimeException("addDm error")
        }
        return data.code
    }

    suspend fun getComments(
        videoId: Int,
        page: Int,
        pageSize: Int,
        parentId: Int,
        sort: String,
        hot: Boolean
    ): Pair<Long, List<Comment>> {
        // The total comes straight from the response. Items that are not CommentInfo are dropped
        // before the tree is built from level 0.
        val data = PageRepository.getSettingsCached().requestComment(videoId, parentId, page, pageSize, sort, hot).body()
        return data.total to buildCommentTree(0, data.data.filterIsInstance<CommentInfo>())
    }

    suspend fun getDanmaku(videoId: Int, episode: Int, start: Int, end: Int): Pair<Long, List<Danmaku>> {
        val data = PageRepository.getSettingsCached().requestDanmaku(episode, videoId, start, end).body()
        // Items that are not DmInfo are dropped. The returned total is the server's figure,
        // whatever number of items survive the filter.
        val list = data.data.filterIsInstance<DmInfo>().map {
            Danmaku(it.id, it.userId, it.userIp, it.content, it.color, it.vTime, it.createTime)
        }
        return data.total to list
    }

    override fun a(request: Q1.c_2?): Q1.d_2? {
        return null
    }

    override fun b(value: Int) {}

    fun getFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    override fun c(holder: K3.e_2?, buffer: t0.h_2, flags: Int): Int {
        // Sets flag 4 on the buffer and returns -4 whatever the holder and flags are.
        buffer.setFlags(4)
        return -4
    }

    fun selectStepValue(i: Int): Int {
        // 7 maps to 6; every other input maps to 3.
        return if (i == 7) 6 else 3
    }

    @Throws(IOException::class)
    override fun d(configuration: A0.h_2): A0.j_2 {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            D5.y_2.T("configureCodec")
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            D5.y_2.m0()
            D5.y_2.T("startCodec")
            codec.start()
            D5.y_2.m0()
            return A0.C_2(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    suspend fun getUpdateVideos(type: Int): List<VideoInfo> =
        PageRepository.getDetailCached().fetchVideoInfos(type).data()

    override fun e(sessionId: ByteArray?): Map<*, *> {
        throw IllegalStateException()
    }

    fun getProviderInfo(resolveInfo: ResolveInfo?): ProviderInfo {
        // Throws for every input, including null.
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }

    override fun f(downloadInfo: O4.b_2?, exception: I4.a_2?, status: Int) {}

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // 64 is the value of PackageManager.GET_SIGNATURES. Throws NameNotFoundException for a
        // package that is not installed, and the signatures field may be null.
        return packageManager.getPackageInfo(packageName, 64).signatures
    }

    override fun h(context: Context): Boolean {
        return D5.y_2.k0(context)
    }

    override fun i(): x0.x_2 {
        throw IllegalStateException()
    }

    override fun j(): Boolean {
        return true
    }

    fun setTimeoutMs(timeoutMs: Int) {}

    override fun k(): Long {
        throw NoSuchElementException()
    }

    suspend fun getVideoTypes(): List<VideoType> =
        PageRepository.getSettingsCached().requestVideoTypes().data()

    override fun l(id: Int, label: String?, json: JSONObject?) {
        // G4.c_2.q runs first, before the lookups below. If no download info or no native model
        // exists for the id, the method returns with no event sent.
        G4.c_2.q(f4.j_2.c())
        val downloadInfo = i.C_2.h(id) ?: return
        val nativeModel = g_2.a.b(downloadInfo) ?: return
        // The label and JSON are not sent directly; sendUnityEvent nests them under fixed event
        // names.
        sendUnityEvent(label, json, nativeModel)
    }

    suspend fun getHomeSections(): List<IndexVideo> {
        val sections = PageRepository.getListCached().fetchIndexVideos().data<List<IndexVideo>>()
        // Each section is rebuilt with 0 as its first field and at most its first six videos. A
        // section with 10 videos keeps 6; one with 4 keeps all 4.
        return sections.map { IndexVideo(0, it.id, it.name, it.typeId, it.moreReqType, it.vList.take(6)) }
    }

    override fun m() {}

    suspend fun parseUrl(url: String): String {
        // Any exception from the request or from decoding the body is caught here.
        val result = runCatching {
            PageRepository.httpClient.get(url).body<ParseUrlResult>().url
        }
        // A failure yields "", so callers cannot tell a failed parse from an empty URL.
        return if (result.exceptionOrNull() != null) "" else result.getOrThrow()
    }

    override fun n(positionUs: Long): Int {
        return 0
    }

    suspend fun getSourceList(videoId: Int, episode: Int, name: String): List<VideoPlayUrl> =
        PageRepository.getSettingsCached().requestPlayUrls(videoId, episode, name).data()

    override fun next(): Boolean {
        return false
    }

    override fun o(sessionId: ByteArray?): t0.b_2 {
        throw IllegalStateException()
    }

    fun findActivities(packageManager: PackageManager, intent: Intent): List<ResolveInfo> {
        return Collections.emptyList()
    }

    override fun p(request: Q1.c_2?, bitmap: Bitmap?, extras: Map<*, *>?, flags: Int) {}

    suspend fun searchVideos(keyword: String, page: Int, typeId: Int, pageSize: Int): SearchResult =
        PageRepository.getSettingsCached().requestSearch(keyword, page, typeId, pageSize).body()

    override fun q(id: Int, label: String?, json: JSONObject?) {
        // Performs the same lookups as l and likewise returns silently when either one is missing.
        G4.c_2.q(f4.j_2.c())
        val downloadInfo = i.C_2.h(id) ?: return
        val nativeModel = g_2.a.b(downloadInfo) ?: return
        var eventJson = json
        // Only for this label, the event JSON becomes a new object: the caller's fields are copied
        // into it, the download info fields are added, and then model_id. Other labels send json
        // as given.
        if ("install_view_result" == label) {
            val merged = JSONObject()
            z_2.h(json, merged)
            b4.c_2.f(downloadInfo, merged)
            d_2.g(merged, "model_id", nativeModel.a)
            eventJson = merged
        }
        // Unlike l, this sends the label directly instead of wrapping it through sendUnityEvent.
        dispatchEventSimple(null, label, eventJson, nativeModel)
    }

    suspend fun getHotKeywords(): List<*> =
        PageRepository.getSettingsCached().requestHotKeywords().data()

    @Throws(MediaDrmException::class)
    override fun r(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    suspend fun getSearchSuggestions(keyword: String): List<*> =
        PageRepository.getSettingsCached().requestSuggestions(keyword).data()

    override fun release() {}

    override fun s(): Long {
        throw NoSuchElementException()
    }

    /**
     * Makes the same request as getVideoTypes.
     */
    suspend fun getTagList(): List<VideoType> =
        PageRepository.getSettingsCached().requestVideoTypes().data()

    override fun t(sessionId: ByteArray?, keySetId: ByteArray?) {
        throw IllegalStateException()
    }

    fun setAutoPlay(autoPlay: Boolean) {}

    override fun u(sessionId: ByteArray?) {}

    fun setLooping(looping: Boolean) {}

    override fun v(loader: z0.l_2, info: z0.i_2?): H0.o_2 {
        // F makes the same call with z0.l_2.l and a null info.
        return z0.o_2(loader, info)
    }

    fun setTouchable(touchable: Boolean) {}

    override fun w(listener: i.u_2?) {}

    fun setVisible(visible: Boolean) {}

    override fun x(scope: ByteArray?, response: ByteArray?): ByteArray {
        throw IllegalStateException()
    }

    fun resetState() {}

    override fun y(response: ByteArray?) {
        throw IllegalStateException()
    }

    fun setBufferSize(bufferSize: Int) {}

    override fun z(scope: ByteArray?, schemeDatas: List<*>?, keyType: Int, optionalParameters: HashMap<*, *>?): x0.w_2 {
        throw IllegalStateException()
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MediaServiceHub? = null

        @JvmField
        var defaultInstance: MediaServiceHub? = null

        @JvmStatic
        fun buildCommentTree(level: Int, raw: List<CommentInfo>): List<Comment> {
            if (level >= 2) return emptyList()
            return raw.map { item ->
                val children = if (item.child.isNotEmpty()) {
                    buildCommentTree(level + 1, item.child)
                } else emptyList()
                Comment(
                    item.id, item.pid, item.userId, item.userPortrait, item.name, item.time,
                    item.content, item.up, item.reply, children
                )
            }
        }


        @JvmStatic
        fun hashKey(k: String?, k2: String?): Int {
            // Returns 0 when either key is null or empty. Otherwise it formats "k_k2" (for example
            // "a" and "b" give "a_b"), passes that to M4.a_2.O, and returns the hashCode of the
            // result; an empty result also gives 0. A real hashCode can also be 0.
            return if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(k2)) {
                val md5String = M4.a_2.O(String.format("%s_%s", k, k2))
                if (TextUtils.isEmpty(md5String)) 0 else md5String.hashCode()
            } else 0
        }

        @JvmStatic
        fun buildBaseJson(model: Z3.a_2): JSONObject {
            val json = JSONObject()
            try {
                z_2.h(model.n(), json)
                z_2.h(model.s(), json)
                json.putOpt("download_url", model.a())
                json.putOpt("package_name", model.e())
                json.putOpt("android_int", Build.VERSION.SDK_INT)
                // h_2.d and h_2.e are filled lazily by h_2.n("") the first time they are found
                // null.
                if (h_2.d == null) h_2.n("")
                json.putOpt("rom_name", h_2.d)
                if (h_2.e == null) h_2.n("")
                json.putOpt("rom_version", h_2.e)
                json.putOpt("ttdownloader", 1)
                json.putOpt("funnel_type", model.t())
                // Only funnel type 2 adds this entry. Its key is h_2.e0() with dots turned into
                // underscores, so "1.2" becomes "1_2".
                if (model.t() == 2) {
                    val version = h_2.e0().replace(Regex("\\."), "_")
                    d_2.g(json, version, d_2.j(f4.j_2.c(), h_2.e0()))
                }
            } catch (e: Exception) {
                f4.j_2.e().B(e, "getBaseJson")
            }
            return json
        }

        @JvmStatic
        fun sendClickEvent(id: Long, type: Int) {
            val box = g_2.a.i(id)
            // An invalid box logs a warning and sends nothing. If box.c.i() is false, the method
            // returns without any log.
            if (box.x()) {
                o4.c_2.a.w(true, "sendClickEvent ModelBox notValid")
                return
            }
            if (!box.c.i()) return

            val controller = box.c
            // Type 1 takes the event tag from controller.a() and every other type from
            // controller.d(). That value goes to dispatchEvent as its tag, and the z_2.e result
            // goes as the label.
            val stat = if (type == 1) controller.a() else controller.d()
            // box.c.e() runs after the tag is read and before the event is sent.
            box.c.e()
            val tag = z_2.e(null, "click")
            val json = JSONObject().apply {
                try {
                    putOpt("download_click_type", type)
                    // Both flags use 1 for yes and 2 for no.
                    putOpt("permission_notification", if (w4.e_2.a()) 1 else 2)
                    putOpt("network_available", if (M4.a_2.H(f4.j_2.c())) 1 else 2)
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }
            }
            dispatchEventSimple(stat, tag, json, box)

            // A click row is stored only when the label equals "click" and box.b is set. box.b
            // must be an a4.c_2; any other type throws ClassCastException.
            if ("click" == tag && box.b != null) {
                val helper = n4.b_2.m()
                val extra = (box.b as a4.c_2).e
                val db = helper.b as SQLiteDatabase?
                if (db != null && db.isOpen && id > 0L && !TextUtils.isEmpty(extra)) {
                    try {
                        // If extra is not valid JSON, the error is printed and no row is added.
                        val reqId = JSONObject(extra).optString("req_id")
                        if (TextUtils.isEmpty(reqId)) {
                            // A missing req_id returns from the whole method, so the cleanup below
                            // is skipped as well.
                            return
                        }
                        val values = ContentValues()
                        values.put("ad_id", id)
                        values.put("req_id", reqId)
                        // The insert time is wall-clock milliseconds, the same clock the cleanup
                        // cutoff uses.
                        values.put("time", System.currentTimeMillis())
                        (helper.b as SQLiteDatabase).insert("click_event", null, values)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The cleanup checks the conditions again and parses extra again. It runs even
                    // when the insert above threw.
                    val db2 = helper.b as SQLiteDatabase?
                    if (db2 != null && db2.isOpen && id > 0L && !TextUtils.isEmpty(extra)) {
                        try {
                            val reqId = JSONObject(extra).optString("req_id")
                            if (!TextUtils.isEmpty(reqId)) {
                                // drops click records older than 14 days
                                val args = arrayOf(
                                    (System.currentTimeMillis() - 1209600000L).toString(),
                                    id.toString(),
                                    reqId
                                )
                                (helper.b as SQLiteDatabase).delete(
                                    "click_event",
                                    "time < ? AND ad_id = ? AND req_id = ?",
                                    args
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun sendEvent(id: Long, type: Int, b: O4.b_2?) {
            val manager = g_2.a
            val box = manager.i(id)
            if (box.x()) {
                o4.c_2.a.w(true, "sendEvent ModelBox notValid")
                return
            }

            var tag: String? = null
            val json = JSONObject().apply {
                // download_scene is sent for every type.
                d_2.g(this, "download_scene", box.c.m())
            }

            when (type) {
                1 -> tag = z_2.e(box.c.o(), "storage_deny")

                2 -> {
                    tag = z_2.e(box.c.g(), "click_start")
                    // Errors in type 2 are printed, and the event is still sent with whatever
                    // fields were filled.
                    try {
                        D5.y_2.U(b, json)
                        val nativeModel = manager.b(b)
                        if (nativeModel != null) {
                            json.put("is_update_download", if (!nativeModel.C) 2 else 1)
                            D5.y_2.p(nativeModel, json)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

                3 -> {
                    tag = z_2.e(box.c.h(), "click_pause")
                    // With no native model for b, a click_pause event is sent carrying only
                    // download_scene.
                    val n = manager.b(b)
                    if (n != null) {
                        try {
                            D5.y_2.U(b, json)
                            json.putOpt("time_after_click", System.currentTimeMillis() - n.R)
                            json.putOpt("click_download_size", n.S)
                            // A null b throws here. The catch below prints the error, and the
                            // event still goes out with the fields set so far.
                            json.putOpt("download_length", b!!.p())
                            json.putOpt("download_apk_size", b.j0)
                            // The pause counter is raised under a lock on n, the same lock
                            // sendDownloadFailedEvent takes for n.u. h4.i_2.a.c(n) then gets the
                            // updated model, as it does in sendDownloadFailedEvent.
                            synchronized(n) { n.v++ }
                            h4.i_2.a.c(n)
                            json.put("click_pause_times", n.v)

                            val totalBytes = b.j0
                            val currentBytes = b.p()
                            // 25 bytes done of 100 gives 0.25. A negative current size or a total
                            // of 0 or less gives 0.0.
                            val percent = if (currentBytes >= 0L && totalBytes > 0L) {
                                currentBytes.toDouble() / totalBytes
                            } else 0.0
                            json.put("download_percent", percent)
                            json.put("download_status", b.x())

                            val now = System.currentTimeMillis()
                            val startTime = n.q
                            if (startTime > 0L) json.put("time_from_start_download", now - startTime)
                            var resumeTime = n.w
                            // With no resume time recorded, the start time is used instead, so a
                            // download that was never resumed reports the same value for both
                            // fields.
                            if (resumeTime == 0L) resumeTime = n.q
                            if (resumeTime > 0L) json.put("time_from_download_resume", now - resumeTime)

                            // These are the last values sendDownloadFailedEvent stored on n.
                            // putOpt leaves a key out when its value is null.
                            json.putOpt("fail_status", n.A)
                            json.putOpt("fail_msg", n.B)
                            json.put("download_failed_times", n.u)
                            json.put("can_show_notification", if (!w4.e_2.a()) 2 else 1)
                            // b.j() is called before the timing fields are read, and its result is
                            // not used.
                            b.j()
                            json.put("first_speed_time", b.N0.optLong("dbjson_key_first_speed_time"))
                            json.put("all_connect_time", b.m())
                            json.put("download_prepare_time", b.r())
                            // The nanosecond field is converted to milliseconds and added to the
                            // connect and prepare times. For example, 2,000,000,000 ns + 300 + 200
                            // gives 2500.
                            json.put("download_time", TimeUnit.NANOSECONDS.toMillis(b.o0) + b.m() + b.r())
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }

                4 -> {
                    tag = z_2.e(box.c.p(), "click_continue")
                    D5.y_2.U(b, json)
                }

                5 -> {
                    if (b != null) {
                        // Type 5 swallows its errors without printing them, unlike types 2 and 3.
                        try {
                            D5.y_2.A(json, b.v())
                            b4.c_2.n(b, json)
                        } catch (e: Throwable) {
                        }
                    }
                    tag = z_2.e(box.c.b(), "click_install")
                }
            }
            dispatchEvent(null, tag, json, 0L, 1, box)
        }

        @JvmStatic
        @Throws(Throwable::class)
        fun patchZipEntries(
            zipFile: File,
            set: HashSet<String>,
            pVar: r1.p_2
        ) {
            // A mapping stays valid after its channel and file are closed by use. ZIP fields are
            // little-endian while a ByteBuffer defaults to big-endian, so the byte order must be
            // set before any getInt or getShort.
            val mappedByteBuffer: MappedByteBuffer = RandomAccessFile(zipFile, "rw").use { randomAccessFile ->
                randomAccessFile.channel.use { channel ->
                    val size = channel.size()
                    val buffer = channel.map(FileChannel.MapMode.READ_WRITE, 0L, size)
                    // reads the whole mapping through once in 4 MiB chunks
                    val chunk = ByteArray(4194304)
                    val chunkCount = size / 4194304L
                    val remainder = (size % 4194304L).toInt()
                    var index = 0L
                    while (index < chunkCount) {
                        buffer.get(chunk)
                        index++
                    }
                    if (remainder > 0) {
                        buffer.get(ByteArray(remainder))
                    }
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    buffer
                }
            }

            // locates the end of central directory record, allowing an archive comment of up to 65535 bytes
            var endOfCentralPosition = -1
            val capacity = mappedByteBuffer.capacity()
            // A file shorter than 22 bytes, the minimum size of the end record, skips the search
            // and ends in the throw below.
            if (capacity >= 22) {
                // Searches backwards from the last possible record position. A candidate is
                // accepted only when the signature matches and its stored comment length equals
                // its distance from the end. In a 1000-byte file with a 10-byte comment, the
                // record is at 968 and the short at 988 reads 10.
                val searchStart = capacity - 22
                val searchLimit = Math.min(searchStart, 65535)
                for (commentLength in 0 until searchLimit) {
                    val position = searchStart - commentLength
                    if (mappedByteBuffer.getInt(position) == 101010256 &&
                        mappedByteBuffer.getShort(position + 20).toInt() == commentLength
                    ) {
                        endOfCentralPosition = position
                        break
                    }
                }
            }
            if (endOfCentralPosition == -1) {
                throw Throwable("endOfCentralPosition == -1")
            }
            // In the end record, offset 12 holds the central directory size and offset 16 holds
            // its start offset.
            val centralSize = mappedByteBuffer.getInt(endOfCentralPosition + 12)
            var entryOffset = mappedByteBuffer.getInt(endOfCentralPosition + 16)
            val centralEnd = centralSize + entryOffset
            while (entryOffset < centralEnd) {
                // Each central record must begin with the signature shown in the message;
                // otherwise the walk stops with a RuntimeException.
                if (mappedByteBuffer.getInt(entryOffset) != 33639248) {
                    throw RuntimeException("Expected: 0x02014b50, got: " + mappedByteBuffer.getInt(entryOffset))
                }
                // Standard central-header offsets: 20 compressed size, 24 uncompressed size, 28
                // name length, 30 extra length, 42 local header offset; the name starts at 46.
                val nameLength = mappedByteBuffer.getShort(entryOffset + 28).toInt()
                val extraLength = mappedByteBuffer.getShort(entryOffset + 30).toInt()
                val nameBytes = ByteArray(nameLength)
                for (k in 0 until nameLength) {
                    nameBytes[k] = mappedByteBuffer.get(entryOffset + 46 + k)
                }
                // Names are decoded with the default charset and must match set exactly.
                val name = String(nameBytes, Charset.defaultCharset())
                val compressedSize = mappedByteBuffer.getInt(entryOffset + 20)
                val uncompressedSize = mappedByteBuffer.getInt(entryOffset + 24)
                if (set.contains(name)) {
                    // Equal sizes are taken as the sign of a stored entry. A compressed listed
                    // entry aborts the whole patch, but entries handled before it have already
                    // been written into the mapped file.
                    if (compressedSize != uncompressedSize) {
                        throw Throwable("$name is compressed.")
                    }
                    val localOffset = mappedByteBuffer.getInt(entryOffset + 42)
                    if (mappedByteBuffer.getInt(localOffset) != 67324752) {
                        throw RuntimeException(
                            "Expected: 0x04034b50, got: " + mappedByteBuffer.getInt(localOffset) + " FileName:" + name
                        )
                    }
                    // The local header is read for its own sizes (offsets 18 and 22) and its name
                    // and extra lengths (26 and 28). Its extra field may differ from the central
                    // one, so the data offset is computed from these values.
                    val localCompressedSize = mappedByteBuffer.getInt(localOffset + 18)
                    val localSize = mappedByteBuffer.getInt(localOffset + 22)
                    if (localCompressedSize != localSize) {
                        throw RuntimeException("$name is compressed. compressSize:$localCompressedSize size:$localSize")
                    }
                    val data = ByteArray(localSize)
                    val localNameLength = mappedByteBuffer.getShort(localOffset + 26).toInt()
                    val localExtraLength = mappedByteBuffer.getShort(localOffset + 28).toInt()
                    val dataOffset = localOffset + 30 + localNameLength + localExtraLength
                    for (k in 0 until localSize) {
                        data[k] = mappedByteBuffer.get(dataOffset + k)
                    }
                    // The loop below writes patch.c back starting at patch.b, so any change to
                    // data must be made in the same array, in place.
                    val patch = K3.e_2(20, dataOffset, data)
                    try {
                        // A name in set but not in pVar.d is written back exactly as it was read.
                        if (!TextUtils.isEmpty(name) && (pVar.d as HashSet<*>).contains(name)) {
                            // XML under res/ and AndroidManifest.xml go to x4.b_2.n, and
                            // resources.arsc goes to s2.b_2. Any other name in both sets gets no
                            // processing.
                            if (name == "AndroidManifest.xml" || name.endsWith(".xml") && name.startsWith("res/") ||
                                TextUtils.equals(name, "AndroidManifest.xml")
                            ) {
                                x4.b_2.n(data, pVar)
                            } else if (name == "resources.arsc") {
                                s2.b_2(data, pVar).b()
                            }
                        }
                    } catch (th: Throwable) {
                        // Every failure is wrapped in a RuntimeException; modifyResMapping turns
                        // it into 300.
                        throw RuntimeException(th)
                    }
                    // writes the (possibly rewritten) entry bytes back into the mapped archive
                    for (k in (patch.c as ByteArray).indices) {
                        mappedByteBuffer.put((patch.b as Int) + k, (patch.c as ByteArray)[k])
                    }
                }
                // Moves to the next record by the fixed 46-byte header plus the name and extra
                // lengths.
                entryOffset += nameLength + 46 + extraLength
            }
        }

        @JvmStatic
        fun sendEventById(tag: String?, id: Long) {
            // Prefers the native model found by id. Otherwise it passes the box, and dispatchEvent
            // checks that box for validity.
            val manager = g_2.a
            val nativeModel = manager.h(id)
            if (nativeModel != null) {
                dispatchEventSimple(null, tag, null, nativeModel)
            } else {
                dispatchEventSimple(null, tag, null, manager.i(id))
            }
        }

        @JvmStatic
        fun sendEventWithModels(tag: String?, c: V3.c_2, b: V3.b_2, a: V3.a_2) {
            // Builds an h4.f_2 from c.a and the three models. c must be an a4.c_2 or the cast
            // throws.
            dispatchEventSimple(null, tag, null, h4.f_2((c as a4.c_2).a, c, b, a))
        }

        @JvmStatic
        fun dispatchEvent(
            tag: String?,
            label: String?,
            extJson: JSONObject?,
            timeStamp: Long,
            eventType: Int,
            model: Z3.a_2?
        ) {
            // A null model or an invalid h4.f_2 only logs a warning. Exceptions while building or
            // delivering the event are logged through t.y and not rethrown.
            val t = o4.c_2.a

            if (model == null) {
                t.w(true, "onEvent data null")
                return
            }

            if (model is h4.f_2 && model.x()) {
                t.w(true, "onEvent ModelBox notValid")
                return
            }

            try {
                val builder = X3.e_2()
                builder.d = false
                builder.n = false
                // The tag falls back through model.h() and then "embeded_ad" via z_2.e.
                builder.b = z_2.e(tag, model.h(), "embeded_ad")
                builder.c = label
                builder.d = model.c()
                builder.e = model.b()
                builder.f = model.d()
                // A timestamp of 0 or less means model.l() is used; dispatchEventSimple always
                // passes 0.
                builder.g = if (timeStamp <= 0L) model.l() else timeStamp
                builder.m = model.w()
                model.p()
                builder.j = null
                // The caller's JSON is merged over the base JSON from buildBaseJson.
                builder.h = z_2.f(buildBaseJson(model), extJson)
                builder.i = model.j()
                builder.l = model.r()
                // An event type of 0 or less becomes 2. dispatchEventSimple's 0 therefore becomes
                // 2, while sendEvent's 1 stays 1.
                builder.k = if (eventType <= 0) 2 else eventType
                builder.n = model.m()

                val event = builder.a()
                // If no listener is set, the built event is dropped. event.m decides whether
                // listener.a or listener.b receives it.
                val listener = f4.j_2.c
                if (listener != null) {
                    if (event.m) {
                        listener.a(event)
                    } else {
                        listener.b(event)
                    }
                }
            } catch (throwable: Exception) {
                t.y(throwable, "onEvent")
            }
        }

        @JvmStatic
        fun dispatchEventSimple(s: String?, str: String?, jSONObject: JSONObject?, aM: Z3.a_2?) {
            // Fixed timestamp 0 and type 0, so dispatchEvent falls back to model.l() and type 2.
            dispatchEvent(s, str, jSONObject, 0L, 0, aM)
        }

        @JvmStatic
        fun sendUnityEvent(label: String?, data: JSONObject?, model: Z3.a_2?) {
            // The label is stored under unity_label and the fields of data are merged in. The
            // event is then sent with a fixed tag and label.
            val json = JSONObject()
            d_2.g(json, "unity_label", label)
            z_2.h(data, json)
            dispatchEventSimple("embeded_ad", "ttdownloader_unity", json, model)
        }

        @JvmStatic
        fun sendPrefMonitorEvent(json: JSONObject?, id: Long) {
            // Prefers the native model. Otherwise it uses the box, and an invalid box only logs a
            // warning.
            val manager = g_2.a
            val nativeModel = manager.h(id)
            if (nativeModel != null) {
                sendUnityEvent("ttd_pref_monitor", json, nativeModel)
            } else {
                val modelBox = manager.i(id)
                if (modelBox.x()) {
                    o4.c_2.a.w(true, "sendUnityEvent ModelBox notValid")
                } else {
                    sendUnityEvent("ttd_pref_monitor", json, modelBox)
                }
            }
        }

        @JvmStatic
        fun sendDownloadFailedEvent(info: I4.a_2?, downloadModel: O4.b_2?) {
            // Returns with no event for a null download model, with a warning when there is no
            // native model, and silently when nativeModel.N is set.
            if (downloadModel == null) return
            val nativeModel = g_2.a.b(downloadModel)
            if (nativeModel == null) {
                o4.c_2.a.w(true, "sendDownloadFailedEvent nativeModel null")
                return
            }
            if (nativeModel.N.get()) return

            val json = JSONObject().apply {
                try {
                    D5.y_2.U(downloadModel, this)
                    b4.c_2.f(downloadModel, this)
                    if (info != null) {
                        putOpt("fail_status", info.a)
                        putOpt("fail_msg", info.b)
                        // Saves the failure on the model, which is where sendEvent's click_pause
                        // reads fail_status and fail_msg.
                        nativeModel.A = info.a
                        nativeModel.B = info.b
                    }
                    // Raised under a lock on nativeModel, matching the locked pause counter in
                    // sendEvent. A second failure sends 2.
                    val failTimes = synchronized(nativeModel) { ++nativeModel.u }
                    put("download_failed_times", failTimes)
                    // The percent is sent only when the total is positive; otherwise the key is
                    // left out, where sendEvent sends 0.0.
                    if (downloadModel.j0 > 0L) {
                        put("download_percent", downloadModel.p().toDouble() / downloadModel.j0)
                    }
                    // 1 when the O flag is set, otherwise 2.
                    put("has_send_download_failed_finally", if (nativeModel.O.get()) 1 else 2)
                    D5.y_2.p(nativeModel, this)
                    put("is_update_download", if (!nativeModel.C) 2 else 1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // nativeModel.H is passed as the event tag.
            dispatchEventSimple(nativeModel.H, "download_failed", json, nativeModel)
            // The same call sendEvent makes after it changes the counters.
            h4.i_2.a.c(nativeModel)
        }

        @JvmStatic
        fun createSubtitleDecoder(format: u_2): f1.m_2 {
            // Covers the same eight MIME types as isTextMimeType. A null or unknown type throws
            // IllegalArgumentException.
            val str = format.sampleMimeType

            return when {
                "application/dvbsubs".equals(str) -> h1.h_2(format.initializationData)
                "application/pgs".equals(str) -> j2.c_2(9)
                "application/x-mp4-vtt".equals(str) -> n1.a_2()
                "text/vtt".equals(str) -> e5.a_2(12)
                "application/x-quicktime-tx3g".equals(str) -> m1.a_2(format.initializationData)
                "text/x-ssa".equals(str) -> j1.b_2(format.initializationData)
                "application/x-subrip".equals(str) -> k1.a_2()
                "application/ttml+xml".equals(str) -> l1.e_2()
                else -> throw IllegalArgumentException("Unsupported MIME type: $str")
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: A0.h_2): MediaCodec {
            // Creates the codec by its exact name, bracketed by D5.y_2.T and D5.y_2.m0.
            // MediaCodec.createByCodecName throws IOException when the codec cannot be created.
            val name = configuration.codecInfo.name
            D5.y_2.T("createCodec:$name")
            val create = MediaCodec.createByCodecName(name)
            D5.y_2.m0()
            return create
        }

        @JvmStatic
        fun restoreStateMap(bundle: Bundle?, bundle2: Bundle?): SavedStateHandle {
            if (bundle == null) {
                if (bundle2 == null) {
                    return SavedStateHandle()
                }
                val hashMap = HashMap<String, Any?>()
                for (key in bundle2.keySet()) {
                    hashMap[key] = bundle2.get(key)
                }
                return SavedStateHandle(hashMap)
            } else {
                val parcelableArrayList = bundle.getParcelableArrayList<Parcelable>("keys")
                val parcelableArrayList2 = bundle.getParcelableArrayList<Parcelable>("values")
                // Missing lists or lists of different sizes throw IllegalStateException. A key
                // that is not a String throws ClassCastException.
                if (parcelableArrayList == null || parcelableArrayList2 == null ||
                    parcelableArrayList.size != parcelableArrayList2.size
                ) {
                    throw IllegalStateException("Invalid bundle passed as restored state")
                }
                // LinkedHashMap keeps the saved key order.
                val linkedHashMap = LinkedHashMap<String, Any?>()
                val size = parcelableArrayList.size
                for (index in 0 until size) {
                    val key: Any? = parcelableArrayList[index]
                    linkedHashMap[key as String] = parcelableArrayList2[index]
                }
                return SavedStateHandle(linkedHashMap)
            }
        }

        @JvmStatic
        fun splitCategories(raw: String?): List<String> {
            // The split parts are appended after a fixed first element. "a,b" gives three items
            // and "a," gives the fixed element, "a" and "". Null or "" gives an empty list with no
            // fixed element.
            return if (raw != null && raw.length != 0) {
                raw.split(",").toCollection(mutableListOf("\u5168\u90e8"))
            } else {
                emptyList()
            }
        }

        @JvmStatic
        fun createDefaultState(): PagingData<Any> {
            return PagingData.empty()
        }

        @JvmStatic
        fun getRetryAction(options: l0.c_2, errorInfo: s_2): H0.h_2? {
            // The exception is cast to IOException, so any other type throws ClassCastException.
            // Only an x_2 with one of these HTTP statuses can produce a result.
            val error = errorInfo.exception as IOException?
            if (error is x_2) {
                val httpError = error.responseCode
                if (httpError == 403 || httpError == 404 || httpError == 410 || httpError == 416 ||
                    httpError == 500 || httpError == 503
                ) {
                    // With more than one non-excluded location, the result is type 1 with 300000.
                    // Otherwise, with more than one non-excluded track, it is type 2 with 60000.
                    // Otherwise null. For example, 3 locations with 1 excluded leaves 2, so type 1
                    // is chosen.
                    if (options.numberOfLocations - options.numberOfExcludedLocations > 1) return H0.h_2(1, 300000L)
                    if (options.numberOfTracks - options.numberOfExcludedTracks > 1) return H0.h_2(2, 60000L)
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun getRetryDelayMs(errorInfo: s_2): Long {
            // These exception types, or an s0.i_2 with reason 2008 anywhere in the cause chain,
            // return the sentinel -9223372036854775807 (Long.MIN_VALUE + 1).
            var exception: Throwable? = errorInfo.exception as IOException?

            if (exception is Q_2 || exception is FileNotFoundException || exception is s0.u_2 || exception is H0.m_2) {
                return -9223372036854775807L
            }

            while (exception != null) {
                if (exception is s0.i_2 && exception.reason == 2008) {
                    return -9223372036854775807L
                }
                exception = exception.cause
            }
            // Otherwise the delay grows by 1000 per error and is capped at 5000. An errorCount of
            // 1 gives 0, 3 gives 2000, and 8 gives 5000.
            return Math.min((errorInfo.errorCount - 1) * 1000, 5000).toLong()
        }

        @JvmStatic
        fun getTriggerTableName(tableName: String, triggerType: String): String {
            // "user" and "INSERT" give `room_table_modification_trigger_user_INSERT` wrapped in
            // backticks.
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        @JvmStatic
        fun deleteSurroundingEmoji(
            inputConnection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            deleteEntireComposingWord: Boolean
        ): Boolean {
            // Returns true only when an EmojiSpan lies in the range and the text was deleted. On
            // every false return the text is untouched. Requires a collapsed selection and
            // non-negative lengths.
            if (editable == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            if (start == -1 || end == -1 || start != end) {
                return false
            }
            var rangeEnd: Int
            // Lengths here are counted in code points. For "a😀b" with the caret at 3 and
            // beforeLength 1: the walk reads the low surrogate at 2, then the high one at 1, and
            // stops with start = 1.
            if (deleteEntireComposingWord) {
                // walks back by code points; an unpaired surrogate marks the range as invalid
                var remainingBefore = kotlin.math.max(beforeLength, 0)
                val lengthBefore = editable.length
                run backward@{
                    if (start >= 0 && lengthBefore >= start && remainingBefore >= 0) {
                        var waitingHigh = false
                        while (true) {
                            if (remainingBefore == 0) return@backward
                            start--
                            if (start < 0) {
                                if (waitingHigh) break
                                start = 0
                                return@backward
                            }
                            val ch = editable[start]
                            if (waitingHigh) {
                                if (!Character.isHighSurrogate(ch)) break
                                remainingBefore--
                                waitingHigh = false
                                continue
                            }
                            if (!Character.isSurrogate(ch)) {
                                remainingBefore--
                                continue
                            }
                            // Walking backwards, a high surrogate read first has no low surrogate
                            // after it, so the range is invalid.
                            if (Character.isHighSurrogate(ch)) break
                            waitingHigh = true
                        }
                    }
                    // Any path that breaks out of the loop, or fails the initial bounds check,
                    // ends here and makes the call return false.
                    start = -1
                }

                // walks forward by code points in the same way
                var remainingAfter = kotlin.math.max(afterLength, 0)
                rangeEnd = editable.length
                run forward@{
                    if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
                        var waitingLow = false
                        while (true) {
                            if (remainingAfter == 0) {
                                rangeEnd = end
                                return@forward
                            }
                            // Reaching the end of the text leaves rangeEnd equal to
                            // editable.length, unless a pair is half read.
                            if (end >= rangeEnd) {
                                if (waitingLow) break
                                return@forward
                            }
                            val ch = editable[end]
                            if (waitingLow) {
                                if (!Character.isLowSurrogate(ch)) break
                                remainingAfter--
                                end++
                                waitingLow = false
                                continue
                            }
                            if (!Character.isSurrogate(ch)) {
                                remainingAfter--
                                end++
                                continue
                            }
                            // Walking forwards, a low surrogate read first has no high surrogate
                            // before it, so the range is invalid.
                            if (Character.isLowSurrogate(ch)) break
                            end++
                            waitingLow = true
                        }
                    }
                    rangeEnd = -1
                }
                if (start == -1 || rangeEnd == -1) {
                    return false
                }
            } else {
                // Lengths here are counted in chars and clamped to the text. A caret at 3 with
                // beforeLength 5 gives start 0.
                start = kotlin.math.max(start - beforeLength, 0)
                rangeEnd = kotlin.math.min(end + afterLength, editable.length)
            }
            // The range grows to cover every overlapping EmojiSpan in full, so no emoji is partly
            // removed. Deleting one char before a caret placed right after a two-char emoji at 1–3
            // removes chars 1 to 3.
            val spans = editable.getSpans(start, rangeEnd, EmojiSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    start = kotlin.math.min(spanStart, start)
                    rangeEnd = kotlin.math.max(spanEnd, rangeEnd)
                }
                val deleteStart = kotlin.math.max(start, 0)
                val deleteEnd = kotlin.math.min(rangeEnd, editable.length)
                // The delete runs inside a batch edit on the connection.
                inputConnection.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                inputConnection.endBatchEdit()
                return true
            }
            return false
        }

        @JvmStatic
        fun createResponse(data: Any?, rawResponse: HttpResponse): c5.c_2 {
            // A non-2xx status throws IllegalArgumentException; the third constructor argument is
            // always null here.
            require(rawResponse.status.isSuccess()) { "rawResponse must be successful response" }
            return c5.c_2(rawResponse, data, null)
        }
    }
}
