/*
 * Sets the video/get_dm URL from the service base URL and adds four query parameters to the
 * captured request builder.
 */
package app.api

import app.util.CommonUtils
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder

class DanmakuListUrlBuilder(val api: VideoApiService, val vid: Int, val sindex: Int, val pg: Int, val limit: Int, val this_requestBuilder: HttpRequestBuilder) : (URLBuilder, URLBuilder) -> Unit {
  override fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
    CommonUtils.appendAndParseUrl(StringBuilder(), this.api.converter.baseUrl, "video/get_dm", urlBuilder)
    // All four values are required ints and are always sent as decimal strings; for example, vid
    // 42, sindex 0, pg 1 and limit 20 give vid=42&sindex=0&pg=1&limit=20.
    this_requestBuilder.parameter("vid", this.vid.toString())
    this_requestBuilder.parameter("sindex", this.sindex.toString())
    this_requestBuilder.parameter("pg", this.pg.toString())
    this_requestBuilder.parameter("limit", this.limit.toString())
  }
}
