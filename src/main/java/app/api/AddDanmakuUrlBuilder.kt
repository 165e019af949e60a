/*
 * Fills in the add-danmaku URL by passing the service base URL and the video/add_dm path into the
 * URL builder. The query parameters go onto the request builder captured at construction, not onto
 * the URL builder argument.
 */
package app.api

import app.util.CommonUtils
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder

class AddDanmakuUrlBuilder(val api: VideoApiService, val vid: Int, val index: Int, val content: String?, val color: String?, val vTime: String?, val this_requestBuilder: HttpRequestBuilder) : (URLBuilder, URLBuilder) -> Unit {
  override fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
    CommonUtils.appendAndParseUrl(StringBuilder(), this.api.converter.baseUrl, "video/add_dm", urlBuilder)
    this_requestBuilder.parameter("vid", this.vid.toString())
    // vid and sindex are always sent, as decimal strings of the ints.
    this_requestBuilder.parameter("sindex", this.index.toString())
    // Each optional field is added only when non-null, so a null content, color or vTime leaves
    // that parameter out of the query entirely.
    if(this.content != null) {
      this_requestBuilder.parameter("content", this.content)
    }
    if(this.color != null) {
      this_requestBuilder.parameter("color", this.color)
    }
    if(this.vTime != null) {
      this_requestBuilder.parameter("v_time", this.vTime)
    }
  }
}
