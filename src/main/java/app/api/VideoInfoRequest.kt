package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom

/**
 * 获取视频信息
 * @param videoId 视频id
 */
class VideoInfoRequest(
    private val service: VideoApiService,
    private val videoId: Int,
    private val token: String?,
    private val uid: Int?
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.parse("GET")
        // The path is built by plain concatenation, so baseUrl must end with "/"; with base
        // "…/api/" and id 5 this gives "…/api/video/info/5".
        builder.url { takeFrom(service.converter.baseUrl + "video/info/" + videoId.toString().encodeURLPath()) }
        // Each auth header is appended only for a non-null value (as UiCallback kind 15 does).
        builder.headers { token?.let { append("X-Cyc-Token", it) }; uid?.let { append("X-Cyc-UID", it.toString()) } }
    }
}
