/*
 * Sets up the video/search URL and adds the search text and paging as query parameters to the
 * request that created it.
 */
package app.api

import app.util.CommonUtils
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder

class VideoSearchUrlBuilder(
    val service: VideoApiService,
    val keyword: String?,
    val page: Int,
    val typeId: Int,
    val limit: Int,
    val request: HttpRequestBuilder
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, request: URLBuilder) {
        CommonUtils.appendAndParseUrl(StringBuilder(), service.converter.baseUrl, "video/search", builder)
        // A null keyword leaves out text entirely, while pg, type_id and limit are always sent;
        // keyword "cat", page 2, typeId 1 and limit 20 give text=cat, pg=2, type_id=1 and
        // limit=20.
        if (keyword != null) {
            this.request.parameter("text", keyword)
        }
        this.request.parameter("pg", page.toString())
        this.request.parameter("type_id", typeId.toString())
        this.request.parameter("limit", limit.toString())
    }
}
