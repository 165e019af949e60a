/*
 * Probes one URL with a GET on the shared PageRepository client. The URL goes to the producer only
 * when the body equals the expected text. A network error, timeout or wrong body is swallowed and
 * only stops the send. Cancellation still propagates.
 */
package app.net2

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

// Sends the URL to the producer when it answers with the expected probe text.
internal suspend fun CoroutineScope.fetchText(url: String, producer: ProducerScope<String>) {
    var failed = false
    kotlin.runCatching {
        val client = PageRepository.httpClient
        val builder = HttpRequestBuilder()
        builder.url(url)
        builder.method = HttpMethod.Get
        val statement = HttpStatement(builder, client)
        val response = statement.execute()
        val text = response.bodyAsText()
        if (text != "Hello World!") throw IllegalArgumentException("Failed requirement.")
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        failed = true
    }
    if (!failed) producer.send(url)
}
