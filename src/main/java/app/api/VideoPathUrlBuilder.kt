/*
 * Maps a mode number to one fixed video path and hands that path, the service's base URL and the
 * URL builder to CommonUtils.appendAndParseUrl.
 */
package app.api

import app.util.CommonUtils
import io.ktor.http.URLBuilder

// Points the URL at one of the parameterless video endpoints, chosen by mode.
class VideoPathUrlBuilder(
    val service: VideoApiService,
    val mode: Int
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, request: URLBuilder) {
        // Any mode other than 0 or 1, such as 2 or 7, gives video/types.
        when (mode) {
            0 -> CommonUtils.appendAndParseUrl(StringBuilder(), service.converter.baseUrl, "video/search_hot", builder)
            1 -> CommonUtils.appendAndParseUrl(StringBuilder(), service.converter.baseUrl, "video/top_comment", builder)
            else -> CommonUtils.appendAndParseUrl(StringBuilder(), service.converter.baseUrl, "video/types", builder)
        }
    }
}
