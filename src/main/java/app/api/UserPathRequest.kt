/*
 * Configures a plain GET to user/avatar_list (selector 0) with no parameters, body or extra
 * headers.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class UserPathRequest(
    val userService: ApiService
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        request.url(UserPathUrlBuilder(userService, 0))
    }
}
