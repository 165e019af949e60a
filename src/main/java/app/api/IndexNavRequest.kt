/*
 * Configures the index navigation request as GET with IndexUrlBuilder type 0, which selects
 * index/nav; it adds no query or headers.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class IndexNavRequest(val api: ShowRepository) : (HttpRequestBuilder) -> Unit {
  override fun invoke(builder: HttpRequestBuilder) {
    builder.method = HttpMethod.parse("GET")
    builder.url(IndexUrlBuilder(this.api, 0))
  }
}
