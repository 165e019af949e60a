/*
 * Sets a request's URL to one of two endpoints, chosen by kind, by joining the source's converter
 * base URL with a fixed path, and appends one integer as a query parameter on the captured
 * request.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import app.network.PluginRegistry

class ApiUrlBuilder : (URLBuilder, URLBuilder) -> Unit {
    private val source: PluginRegistry
    private val value: Int
    private val request: HttpRequestBuilder
    private val kind: Int

    constructor(source: PluginRegistry, value: Int, request: HttpRequestBuilder, kind: Int) {
        this.kind = kind
        this.source = source
        this.value = value
        this.request = request
    }

    override operator fun invoke(urlBuilder: URLBuilder, builtUrlBuilder: URLBuilder) {
        // kind 0: advert by position, otherwise: rank video list by id
        when (kind) {
            0 -> {
                // Kind 0 requires source to be an ApiService2. The base URL is joined without a
                // separator, so it must end in a slash: "x/" gives "x/app/advert".
                urlBuilder.takeFrom((source as ApiService2).converter.baseUrl + "app/advert")
                request.parameter("position", value.toString())
            }
            else -> {
                // Any nonzero kind requires source to be an ApiClient, or this cast throws
                // ClassCastException.
                val baseUrl = (source as ApiClient).converter.baseUrl
                urlBuilder.takeFrom("${baseUrl}rank/video_list")
                request.parameter("id", value.toString())
            }
        }
    }
}
