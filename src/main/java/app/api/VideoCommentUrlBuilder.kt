/*
 * Sets the video/get_comment URL and appends query parameters to the captured request builder.
 * vid, pid, page and limit are always present, as decimal strings.
 */
package app.api

import app.util.CommonUtils
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder

class VideoCommentUrlBuilder(val api: VideoApiService, val vid: Int, val pid: Int, val page: Int, val limit: Int, val sort: String?, val order: Boolean, val this_requestBuilder: HttpRequestBuilder) : (URLBuilder, URLBuilder) -> Unit {
  override fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
    CommonUtils.appendAndParseUrl(StringBuilder(), this.api.converter.baseUrl, "video/get_comment", urlBuilder)
    this_requestBuilder.parameter("vid", this.vid.toString())
    this_requestBuilder.parameter("pid", this.pid.toString())
    this_requestBuilder.parameter("page", this.page.toString())
    this_requestBuilder.parameter("limit", this.limit.toString())
    // sort is the only optional parameter and is left out when null.
    if(this.sort != null) {
      this_requestBuilder.parameter("sort", this.sort)
    }
    // The Boolean goes through toString, so the query carries the literal true or false.
    this_requestBuilder.parameter("order", this.order.toString())
  }
}
