/*
 * Sets up a GET request for preferred videos, with VideoParamsBuilder (count 0) building the
 * video/prefer URL with vod_id.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

/**
 * 猜你喜欢
 * @param vodId 视频id
 */
class PreferVideoRequest(
    private val service: VideoApiService,
    private val vodId: Int

) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.parse("GET")
        builder.url(VideoParamsBuilder(service, vodId, builder, 0))
    }

}
