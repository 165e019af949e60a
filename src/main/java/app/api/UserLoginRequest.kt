/*
 * Configures a POST to user/login whose body is a URL-encoded form holding the account and
 * password; unlike the other user requests, it adds no TokenHeaders.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters

class UserLoginRequest(
    val userService: ApiService,
    val account: String?,
    val password: String?
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Post
        request.url(UserPathUrlBuilder(userService, 3))
        request.headers(FormHeaderApplier.FORM_HEADERS)
        request.setBody(
            FormDataContent(
                Parameters.build {
                    // A null field is left out of the form rather than sent empty, so with both
                    // null the body is an empty form.
                    if (account != null) {
                        append("account", account)
                    }
                    if (password != null) {
                        append("password", password)
                    }
                }
            )
        )
    }
}
