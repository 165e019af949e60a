/*
 * Points a Ktor request at one of two video endpoints, chosen by the constructor that built the
 * instance. Both constructors take the same values, with index and text swapped, and differ only
 * in the kind they store. invoke builds the URL from the executor's baseUrl and adds query
 * parameters to the captured HttpRequestBuilder, not to either URLBuilder argument.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

class VideoUrlBuilder : Function2<URLBuilder, URLBuilder, Unit> {
    private val service: VideoApiService
    private val videoId: Int
    /**
     * Never passed in: the order (videoId, text, index) gives 1 and the order (videoId, index,
     * text) gives 0, so choosing a constructor chooses the endpoint.
     */
    private val kind: Int
    private val text: String?
    private val request: HttpRequestBuilder
    private val index: Int

    constructor(service: VideoApiService, videoId: Int, text: String?, index: Int, request: HttpRequestBuilder) {
        this.service = service
        this.videoId = videoId
        this.kind = 1
        this.text = text
        this.index = index
        this.request = request
    }

    constructor(service: VideoApiService, videoId: Int, index: Int, text: String?, request: HttpRequestBuilder) {
        this.service = service
        this.videoId = videoId
        this.kind = 0
        this.text = text
        this.index = index
        this.request = request
    }

    override fun invoke(url: URLBuilder, other: URLBuilder) {
        when (this.kind) {
            0 -> {
                url.takeFrom(service.converter.baseUrl + "video/add_comment")
                request.parameter("vid", videoId.toString())
                request.parameter("pid", index.toString())
                // A null text leaves the parameter out rather than sending an empty one.
                if (text != null) {
                    request.parameter("content", text)
                }
            }

            else -> {
                url.takeFrom(service.converter.baseUrl + "video/play_url")
                request.parameter("id", videoId.toString())
                if (text != null) {
                    request.parameter("from", text)
                }
                request.parameter("index", index.toString())
            }
        }
    }
}
