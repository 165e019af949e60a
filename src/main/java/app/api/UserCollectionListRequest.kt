/*
 * Configures a GET to user/collection_list with type_id, page and size query parameters, plus
 * headers from TokenHeaders given tokenMode, the number 4 and authToken.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod

class UserCollectionListRequest(
    val userService: ApiService,
    val typeId: Int,
    val page: Int,
    val size: Int,
    val authToken: String,
    val tokenMode: Int
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        request.url(UserCollectionUrlBuilder(userService, typeId, page, size, request))
        request.headers(TokenHeaders(tokenMode, 4, authToken))
    }
}
