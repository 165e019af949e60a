/*
 * Sets the request method to GET and takes the URL from a PagingUrlLambda built with 5 and the
 * held service.
 */
package app.api

import app.paging2.PagingUrlLambda
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class GetRequestBuilder(val service: ApiService2) : Function1<HttpRequestBuilder, Unit> {

    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = HttpMethod.parse("GET")
        builder.url(PagingUrlLambda(5, this@GetRequestBuilder.service))
    }
}
