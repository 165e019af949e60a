package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod

class UserPasswordRequest(
    val userService: ApiService,
    val oldPassword: String?,
    val newPassword: String?,
    val authToken: String,
    val tokenMode: Int
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        // Mode 0 sends both passwords as query parameters of a GET to user/change_pass.
        request.url(UserPasswordUrlBuilder(userService, oldPassword, newPassword, request, 0))
        request.headers(TokenHeaders(tokenMode, 2, authToken))
    }
}
