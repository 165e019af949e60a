/*
 * Configures the comment list request as GET and forwards vid, pid, paging, the optional sort and
 * the order flag to VideoCommentUrlBuilder.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class VideoCommentRequest(val api: VideoApiService, val vid: Int, val pid: Int, val page: Int, val limit: Int, val sort: String?, val order: Boolean) : (HttpRequestBuilder) -> Unit {
  override fun invoke(builder: HttpRequestBuilder) {
    builder.method = HttpMethod.parse("GET")
    builder.url(VideoCommentUrlBuilder(this.api, this.vid, this.pid, this.page, this.limit, this.sort, this.order, builder))
  }
}
