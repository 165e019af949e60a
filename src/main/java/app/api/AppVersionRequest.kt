/*
 * Configures the latest-version request as GET, with type 0 so that AppVersionUrlBuilder targets
 * app/last_version and sends the optional platform.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class AppVersionRequest(val api: ApiService2, val platform: String?) : (HttpRequestBuilder) -> Unit {
  override fun invoke(builder: HttpRequestBuilder) {
    builder.method = HttpMethod.parse("GET")
    builder.url(AppVersionUrlBuilder(this.api, this.platform, builder, 0))
  }
}
