/*
 * Configures a GET request whose URL and query come from UserPasswordUrlBuilder (kind 1, with
 * programId and query) and whose headers come from TokenHeaders, built from the platform and
 * token.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod

class ChannelRequest(
    private val client: ApiService,
    private val programId: String?,
    private val query: String?,
    private val token: String?,
    private val platform: Int
) : (HttpRequestBuilder) -> Unit {
    override operator fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.parse("GET")
        request.url(UserPasswordUrlBuilder(client, programId, query, request, 1))
        request.headers(TokenHeaders(platform, 8, token))
    }
}
