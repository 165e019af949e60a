/*
 * Sets up a GET request that adds a video to a user's collection, with CollectionUrlBuilder (count
 * 0) building the URL and TokenHeaders adding the auth headers.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod

/**
 * 添加收藏
 * @param vodId 视频id
 * @param uid 用户id
 * @param token token
 */
class CollectionRequest(
    private val userApi: ApiService,
    private val vodId: Int,
    private val token: String?,
    private val uid: Int
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.parse("GET")
        builder.url(CollectionUrlBuilder(vodId, 0, builder, userApi))
        builder.headers(TokenHeaders(uid, 0, token))
    }
}
