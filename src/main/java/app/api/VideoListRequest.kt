/*
 * Configures a GET whose URL is built by VideoQueryBuilder from page, typeId, limit, sort, area,
 * year, genre and category, with this request passed alongside.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class VideoListRequest(
    val service: VideoApiService,
    val page: Int,
    val typeId: Int,
    val limit: Int,
    val sort: String,
    val area: String,
    val year: String,
    val genre: String,
    val category: String
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.Get
        request.url(VideoQueryBuilder(service, page, typeId, limit, sort, area, year, genre, category, request))
    }
}
