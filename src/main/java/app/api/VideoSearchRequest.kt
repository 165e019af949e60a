/*
 * Configures a GET to video/search; VideoSearchUrlBuilder receives this request so that the
 * keyword and paging are added as query parameters.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class VideoSearchRequest(
    val service: VideoApiService,
    val keyword: String?,
    val page: Int,
    val typeId: Int,
    val limit: Int
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        request.url(VideoSearchUrlBuilder(service, keyword, page, typeId, limit, request))
    }
}
