/*
 * Configures the index video request as GET; its type 2 reaches the else branch of
 * IndexUrlBuilder, which gives index/video with no parameters.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class IndexVideoRequest(val api: ShowRepository) : (HttpRequestBuilder) -> Unit {
  override fun invoke(builder: HttpRequestBuilder) {
    builder.method = HttpMethod.parse("GET")
    builder.url(IndexUrlBuilder(this.api, 2))
  }
}
