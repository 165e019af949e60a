/*
 * Maps a type code to an index endpoint under the repository base URL and adds no query
 * parameters.
 */
package app.api

import app.util.CommonUtils
import io.ktor.http.URLBuilder

class IndexUrlBuilder(val api: ShowRepository, val type: Int) : (URLBuilder, URLBuilder) -> Unit {
  override fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
    // 0 selects index/nav and 1 selects index/top_notice.
    when(type) {
      0 -> {
        CommonUtils.appendAndParseUrl(StringBuilder(), api.converter.baseUrl, "index/nav", urlBuilder)
      }

      1 -> {
        CommonUtils.appendAndParseUrl(StringBuilder(), api.converter.baseUrl, "index/top_notice", urlBuilder)
      }

      else -> {
        // Any other value, including the 2 used by IndexVideoRequest, falls through to
        // index/video.
        CommonUtils.appendAndParseUrl(StringBuilder(), api.converter.baseUrl, "index/video", urlBuilder)
      }
    }
  }
}
