/*
 * Maps a selector to one fixed user path and hands that path, the service's base URL and the URL
 * builder to CommonUtils.appendAndParseUrl.
 */
package app.api

import app.util.CommonUtils
import io.ktor.http.URLBuilder

// Points the URL at one of the parameterless user endpoints, chosen by selector.
class UserPathUrlBuilder(
    val userService: ApiService,
    val selector: Int
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, request: URLBuilder) {
        // The mapping is 0 to avatar_list, 1 to clear_history, 2 to info and 3 to login; any other
        // value, such as 4 or -1, falls through to user/register. Ktor passes the same URL builder
        // as both parameters.
        when (selector) {
            0 -> CommonUtils.appendAndParseUrl(StringBuilder(), userService.converter.baseUrl, "user/avatar_list", builder)
            1 -> CommonUtils.appendAndParseUrl(StringBuilder(), userService.converter.baseUrl, "user/clear_history", builder)
            2 -> CommonUtils.appendAndParseUrl(StringBuilder(), userService.converter.baseUrl, "user/info", builder)
            3 -> CommonUtils.appendAndParseUrl(StringBuilder(), userService.converter.baseUrl, "user/login", builder)
            else -> CommonUtils.appendAndParseUrl(StringBuilder(), userService.converter.baseUrl, "user/register", builder)
        }
    }
}
