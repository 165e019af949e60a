/*
 * Configures a GET request for the advert at the given position, handing URL and query building to
 * ApiUrlBuilder with kind 0.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class AdvertRequest(
    private val config: ApiService2,
    private val position: Int
) : (HttpRequestBuilder) -> Unit {
    override operator fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.parse("GET")
        request.url(ApiUrlBuilder(config, position, request, 0))
    }
}
