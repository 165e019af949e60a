/*
 * Points the URL at one of two video endpoints under the executor's base URL. It then adds one
 * query parameter to the enclosing request builder.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

// count 0 builds the prefer request; any other value builds the weekday list request
class VideoParamsBuilder(
    private val service: VideoApiService,
    private val vodId: Int,
    private val builder: HttpRequestBuilder,
    private val count: Int
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder1: URLBuilder, builder2: URLBuilder) {
        when (count) {
            0 -> {
                builder1.takeFrom(service.converter.baseUrl + "video/prefer")
                builder.parameter(key = "vod_id", value = vodId.toString())
            }
            else -> {
                builder1.takeFrom(service.converter.baseUrl + "video/weekday_list")
                // Here vodId is reused as the day value. Example: count 1 with vodId 3 gives
                // video/weekday_list?day=3.
                builder.parameter(key = "day", value = vodId.toString())
            }
        }
    }
}
