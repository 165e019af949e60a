/*
 * Configures a POST login request to a URL from UserPathUrlBuilder, with form headers and a
 * URL-encoded form body that holds the account and password.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder

class LoginRequest(
    private val client: ApiService,
    private val account: String?,
    private val password: String?
) : (HttpRequestBuilder) -> Unit {
    override operator fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.parse("POST")
        request.url(UserPathUrlBuilder(client, 4))
        request.headers(FormHeaderApplier.FORM_HEADERS)
        request.setBody(buildLoginBody())
    }

    /**
     * Only non-null credentials are appended. A null account or password is left out of the form,
     * and if both are null the body is empty.
     */
    private fun buildLoginBody(): FormDataContent {
        val params = ParametersBuilder()
        account?.let { params.append("account", it) }
        password?.let { params.append("password", it) }
        return FormDataContent(params.build())
    }
}
