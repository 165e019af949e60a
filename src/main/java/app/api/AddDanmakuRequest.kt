/*
 * Configures the add-danmaku request: it sets the method to GET, hands the URL and query work to
 * AddDanmakuUrlBuilder, then attaches TokenHeaders built from the user id and token.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod

/**
 * 发表弹幕
 */
class AddDanmakuRequest(val api: VideoApiService, val vid: Int, val index: Int, val content: String?, val color: String?, val vTime: String?, val token: String, val userId: Int) : (HttpRequestBuilder) -> Unit {
  override fun invoke(builder: HttpRequestBuilder) {
    builder.method = HttpMethod.parse("GET")
    builder.url(AddDanmakuUrlBuilder(this.api, this.vid, this.index, this.content, this.color, this.vTime, builder))
    builder.headers(TokenHeaders(this.userId, 10, this.token))
  }
}
