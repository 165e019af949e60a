package interceptor

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import top.calmetra.network.util.CycNet

/**
 * Send interceptor of the API client: lets CycNet add its extra to each request, then sends it.
 */
class SendInterceptor(private val arity: Int, private val state: Any?) :
    suspend (Sender, HttpRequestBuilder) -> HttpClientCall {
    override suspend fun invoke(sender: Sender, request: HttpRequestBuilder): HttpClientCall {
        CycNet.putExtra(request)
        return sender.execute(request)
    }
}
