/*
 * Builds the video/query URL under the executor's base URL with paging and type parameters, plus
 * each optional filter that is set.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

class VideoQueryBuilder(
    private val service: VideoApiService,
    private val page: Int,
    private val limit: Int,
    private val tid: Int,
    private val clas: String?,
    private val area: String?,
    private val lang: String?,
    private val year: String?,
    private val order: String?,
    private val builder: HttpRequestBuilder
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder1: URLBuilder, builder2: URLBuilder) {
        builder1.takeFrom(service.converter.baseUrl + "video/query")
        // The page, limit and tid parameters are sent every time, even when they are zero or
        // negative.
        builder.parameter(key = "page", value = page.toString())
        builder.parameter(key = "limit", value = limit.toString())
        builder.parameter(key = "tid", value = tid.toString())
        // Each filter is sent only when it is non-null, and clas is sent under the key class.
        // Example: clas null and area "Japan" adds area=Japan but no class parameter.
        clas?.let {
            builder.parameter(key = "class", value = it)
        }
        area?.let {
            builder.parameter(key = "area", value = it)
        }
        lang?.let {
            builder.parameter(key = "lang", value = it)
        }
        year?.let {
            builder.parameter(key = "year", value = it)
        }
        order?.let {
            builder.parameter(key = "order", value = it)
        }
    }
}
