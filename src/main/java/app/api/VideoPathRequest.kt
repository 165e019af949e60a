/*
 * Configures a parameterless GET to video/search_hot, which mode 0 selects in VideoPathUrlBuilder.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class VideoPathRequest(
    val service: VideoApiService
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        request.url(VideoPathUrlBuilder(service, 0))
    }
}
