/*
 * Configures the index top-notice request as GET with IndexUrlBuilder type 1, which selects
 * index/top_notice; it adds no query or headers.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class IndexTopNoticeRequest(val api: ShowRepository) : (HttpRequestBuilder) -> Unit {
  override fun invoke(builder: HttpRequestBuilder) {
    builder.method = HttpMethod.parse("GET")
    builder.url(IndexUrlBuilder(this.api, 1))
  }
}
