/*
 * Configures a GET whose URL is built by AppVersionUrlBuilder from the service, itemId, this
 * request and the number 1.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class VideoItemRequest(
    val service: VideoApiService,
    val itemId: String
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        request.url(AppVersionUrlBuilder(service, itemId, request, 1))
    }
}
