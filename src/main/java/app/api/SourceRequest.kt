/*
 * Sets up a GET request whose URL is built by VideoUrlBuilder from vodId, token and page against
 * the enclosing request builder.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class SourceRequest(
    private val service: VideoApiService,
    private val vodId: Int,
    private val token: String?,
    private val page: Int

) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.parse("GET")
        builder.url(VideoUrlBuilder(service, vodId, token, page, builder))
    }

}
