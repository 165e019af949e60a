/*
 * Builds the password-change request: Ktor runs the URL block at once, so the body is set inside
 * the request.url call, and then the form type and TokenHeaders with tokenMode, 2 and authToken
 * follow.
 */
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
        request.method = HttpMethod.Post
        // Mode 0 sends both passwords in the form body of a POST to user/change_pass.
        request.url(UserPasswordUrlBuilder(userService, oldPassword, newPassword, request, 0))
        // Both header blocks append to the same headers builder, so the form type and the token
        // headers are both kept.
        request.headers(FormHeaderApplier.FORM_HEADERS)
        request.headers(TokenHeaders(tokenMode, 2, authToken))
    }
}
