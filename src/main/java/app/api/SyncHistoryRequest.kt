/*
 * Configures a GET request that reports playback progress, building the URL and query through
 * SyncHistoryUrl and adding token headers through TokenHeaders.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod

class SyncHistoryRequest(
    private val client: ApiService,
    private val vodId: Int,
    private val currentTimeToSave: Long,
    private val totalDurationToSave: Long,
    private val currentEpisodeName: String?,
    private val currentEpisodeIndex: Int,
    private val currentProgramId: String?,
    private val token: String?,
    private val platform: Int
) : (HttpRequestBuilder) -> Unit {
    override operator fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.parse("GET")
        // The request itself is passed along because SyncHistoryUrl appends its query parameters
        // to the request, not to the URL builder it receives.
        request.url(SyncHistoryUrl(client, vodId, currentTimeToSave, totalDurationToSave, currentEpisodeName, currentEpisodeIndex, currentProgramId, request))
        request.headers(TokenHeaders(platform, 7, token))
    }
}
