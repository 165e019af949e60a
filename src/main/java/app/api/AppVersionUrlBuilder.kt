/*
 * Builds one of two URLs depending on type. A type of 0 gives app/last_version, and any other
 * value gives video/search_suggest.
 */
package app.api

import app.network.PluginRegistry
import app.network.RequestExecutor
import app.util.CommonUtils
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder

class AppVersionUrlBuilder(val client: PluginRegistry, val platform: String?, val this_requestBuilder: HttpRequestBuilder, val type: Int) : (URLBuilder, URLBuilder) -> Unit {
  override fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
    // Each branch casts client to a different service, so a type that does not match the client
    // passed in throws ClassCastException.
    if(type == 0) {
      CommonUtils.appendAndParseUrl(StringBuilder(), (client as ApiService2).converter.baseUrl, "app/last_version", urlBuilder)
      if(platform != null) {
        this_requestBuilder.parameter("platform", platform)
      }
    } else {
      val converter: RequestExecutor = (client as VideoApiService).converter
      CommonUtils.appendAndParseUrl(StringBuilder(), converter.baseUrl, "video/search_suggest", urlBuilder)
      // The same string is sent as text here, and only when non-null.
      if(platform != null) {
        this_requestBuilder.parameter("text", platform)
      }
    }
  }
}
