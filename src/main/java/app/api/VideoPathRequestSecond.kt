/*
 * Configures a parameterless GET to video/types, which mode 2, like any mode other than 0 or 1,
 * selects in VideoPathUrlBuilder.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class VideoPathRequestSecond(
    val service: VideoApiService
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        request.url(VideoPathUrlBuilder(service, 2))
    }
}
