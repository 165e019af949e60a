/*
 * Sets the URL to the client's converter base URL plus "user/sync_history", then appends the
 * playback state as query parameters on the captured request: video id, watch and total times,
 * episode name and index, and program id.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import app.util.CommonUtils

class SyncHistoryUrl(
    private val client: ApiService,
    private val vodId: Int,
    private val currentTimeToSave: Long,
    private val totalDurationToSave: Long,
    private val currentEpisodeName: String?,
    private val currentEpisodeIndex: Int,
    private val currentProgramId: String?,
    private val request: HttpRequestBuilder
) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(urlBuilder: URLBuilder, builtUrlBuilder: URLBuilder) {
        val converter = client.converter
        CommonUtils.appendAndParseUrl(StringBuilder(), converter.baseUrl, "user/sync_history", urlBuilder)

        // Numbers are sent as decimal strings, so a vodId of 42 becomes vod_id=42.
        request.parameter("vod_id", vodId.toString())
        request.parameter("watch_time", currentTimeToSave.toString())
        request.parameter("total_time", totalDurationToSave.toString())
        // A null episode name or program id is left out of the query, while the episode index is
        // always sent.
        currentEpisodeName?.let { request.parameter("video_section_name", it) }
        request.parameter("video_section_index", currentEpisodeIndex.toString())
        currentProgramId?.let { request.parameter("player_code", it) }
    }
}
