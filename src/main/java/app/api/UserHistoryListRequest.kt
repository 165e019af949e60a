/*
 * Configures a GET to user/history_list with page and size as query parameters, and headers from
 * TokenHeaders given tokenMode, the number 5 and authToken.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod

class UserHistoryListRequest(
    val userService: ApiService,
    val page: Int,
    val size: Int,
    val authToken: String,
    val tokenMode: Int
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        request.url(UserHistoryUrlBuilder(page, size, request, userService))
        request.headers(TokenHeaders(tokenMode, 5, authToken))
    }
}
