package app.api

import app.util.CommonUtils
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder

/**
 * firstValue and secondValue are the old and new password in mode 0. In any other mode they are
 * the portrait and the nickname.
 */
class UserPasswordUrlBuilder(
    val userService: ApiService,
    val firstValue: String?,
    val secondValue: String?,
    val request: HttpRequestBuilder,
    val mode: Int
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, request: URLBuilder) {
        when (mode) {
            0 -> {
                CommonUtils.appendAndParseUrl(StringBuilder(), userService.converter.baseUrl, "user/change_pass", builder)
                // The passwords go in the form body, not the query string. A null value leaves out
                // only its own field; the other is still sent. this.request, not the shadowing
                // lambda parameter, which is the URL builder.
                this.request.setBody(FormDataContent(Parameters.build {
                    if (firstValue != null) {
                        append("old_pass", firstValue)
                    }
                    if (secondValue != null) {
                        append("new_pass", secondValue)
                    }
                }))
            }
            else -> {
                CommonUtils.appendAndParseUrl(StringBuilder(), userService.converter.baseUrl, "user/update_info", builder)
                if (firstValue != null) {
                    this.request.parameter("user_portrait", firstValue)
                }
                if (secondValue != null) {
                    this.request.parameter("user_nick_name", secondValue)
                }
            }
        }
    }
}
