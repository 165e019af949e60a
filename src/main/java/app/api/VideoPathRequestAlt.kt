/*
 * Configures a parameterless GET to video/top_comment, which mode 1 selects in
 * VideoPathUrlBuilder.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class VideoPathRequestAlt(
    val service: VideoApiService
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        request.url(VideoPathUrlBuilder(service, 1))
    }
}
