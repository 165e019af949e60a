/*
 * Configures the video detail request as GET. VideoUrlBuilder builds the URL from vid, index and
 * sort, and TokenHeaders adds headers carrying the user id and token.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod

class VideoDetailRequest(val api: VideoApiService, val vid: Int, val index: Int, val sort: String, val token: String, val userId: Int) : (HttpRequestBuilder) -> Unit {
  override fun invoke(builder: HttpRequestBuilder) {
    builder.method = HttpMethod.parse("GET")
    builder.url(VideoUrlBuilder(this.api, this.vid, this.index, this.sort, builder))
    builder.headers(TokenHeaders(this.userId, 9, this.token))
  }
}
