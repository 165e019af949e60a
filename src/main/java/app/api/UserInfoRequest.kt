/*
 * Configures a GET to user/info, chosen by selector 2 in UserPathUrlBuilder, with headers from
 * TokenHeaders given tokenMode, 6 and authToken.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod

class UserInfoRequest(
    val userService: ApiService,
    val authToken: String,
    val tokenMode: Int
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        request.url(UserPathUrlBuilder(userService, 2))
        request.headers(TokenHeaders(tokenMode, 6, authToken))
    }
}
