/*
 * Sets up a user/history_list URL and adds paging as query parameters to the request that created
 * it.
 */
package app.api

import app.util.CommonUtils
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder

class UserHistoryUrlBuilder(
    val page: Int,
    val size: Int,
    val request: HttpRequestBuilder,
    val userService: ApiService
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, request: URLBuilder) {
        CommonUtils.appendAndParseUrl(StringBuilder(), userService.converter.baseUrl, "user/history_list", builder)
        // Numbers are sent as text, so page 2 with size 10 adds page=2 and size=10; zero or
        // negative values pass through unchanged.
        this.request.parameter("page", page.toString())
        this.request.parameter("size", size.toString())
    }
}
