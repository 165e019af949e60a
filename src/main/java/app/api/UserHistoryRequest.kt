/*
 * Configures a GET with no query parameters; selector 1 makes UserPathUrlBuilder pick
 * user/clear_history, and TokenHeaders gets tokenMode, 3 and authToken.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod

class UserHistoryRequest(
    val userService: ApiService,
    val authToken: String,
    val tokenMode: Int
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        request.url(UserPathUrlBuilder(userService, 1))
        request.headers(TokenHeaders(tokenMode, 3, authToken))
    }
}
