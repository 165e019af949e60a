/*
 * Sets up a user/collection_list URL and adds type_id, page and size as query parameters to the
 * request that created it.
 */
package app.api

import app.util.CommonUtils
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder

class UserCollectionUrlBuilder(
    val userService: ApiService,
    val typeId: Int,
    val page: Int,
    val size: Int,
    val request: HttpRequestBuilder
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, request: URLBuilder) {
        CommonUtils.appendAndParseUrl(StringBuilder(), userService.converter.baseUrl, "user/collection_list", builder)
        // Uses the HttpRequestBuilder field, not the URL-builder parameter that shadows it; typeId
        // 3, page 1 and size 20 append type_id=3, page=1 and size=20 in that order.
        this.request.parameter("type_id", typeId.toString())
        this.request.parameter("page", page.toString())
        this.request.parameter("size", size.toString())
    }
}
