/*
 * Builds the URL for a collection request by appending the endpoint path to the executor's base
 * URL. It also adds vod_id as a query parameter on the enclosing request builder.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

// count 0 adds the video to the collection; any other value cancels it
class CollectionUrlBuilder(
    private val vodId: Int,
    private val count: Int,
    private val builder: HttpRequestBuilder,
    private val userApi: ApiService
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder1: URLBuilder, builder2: URLBuilder) {
        // The path is joined to baseUrl by plain concatenation, so baseUrl needs a trailing slash.
        // Example: vodId 42 with count 1 gives user/cancel_collection with vod_id=42.
        when (count) {
            0 -> {
                builder1.takeFrom(userApi.converter.baseUrl + "user/add_collection")
                builder.parameter(key = "vod_id", value = vodId.toString())
            }
            else -> {
                builder1.takeFrom(userApi.converter.baseUrl + "user/cancel_collection")
                builder.parameter(key = "vod_id", value = vodId.toString())
            }
        }
    }
}
