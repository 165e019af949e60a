/*
 * Configures a GET whose URL comes from VideoParamsBuilder, given the service, page, this request
 * and the number 1.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class VideoItemRequestAlt(
    val service: VideoApiService,
    val page: Int
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        request.url(VideoParamsBuilder(service, page, request, 1))
    }
}
