/*
 * Configures the danmaku list request as GET and passes vid, sindex, pg and limit to
 * DanmakuListUrlBuilder, which builds the URL and the query.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

/**
 * 视频弹幕列表
 */
class DanmakuListRequest(val api: VideoApiService, val vid: Int, val sindex: Int, val pg: Int, val limit: Int) : (HttpRequestBuilder) -> Unit {
  override fun invoke(builder: HttpRequestBuilder) {
    builder.method = HttpMethod.parse("GET")
    builder.url(DanmakuListUrlBuilder(this.api, this.vid, this.sindex, this.pg, this.limit, builder))
  }
}
