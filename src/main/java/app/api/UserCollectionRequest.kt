/*
 * Configures a GET whose URL comes from CollectionUrlBuilder, given userId, the number 1, this
 * request and the service, and whose headers come from TokenHeaders given tokenMode, 1 and
 * authToken.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod

class UserCollectionRequest(
    val userService: ApiService,
    val userId: Int,
    val authToken: String,
    val tokenMode: Int
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        request.url(CollectionUrlBuilder(userId, 1, request, userService))
        request.headers(TokenHeaders(tokenMode, 1, authToken))
    }
}
