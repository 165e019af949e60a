/*
 * Converts a Ktor request builder into an HttpInfo, taking the method, encoded path and query
 * parameters from its URL.
 */
@file:JvmName("HttpInfoKt")

package top.calmetra.network.model

import androidx.annotation.Keep
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.encodedPath
import io.ktor.util.toMap
import top.calmetra.network.util.CycNet

@Keep
private fun HttpRequestBuilder.toInfo(): HttpInfo {
    val methodValue = method.value
    // Only POST bodies held as a byte array become UTF-8 text; everything else gets an empty body.
    val bodyText = if (methodValue == "POST") {
        when (val b = body) {
            is OutgoingContent.ByteArrayContent -> b.bytes().toString(Charsets.UTF_8)
            else -> ""
        }
    } else {
        ""
    }
    // Throws unless the query holds a numeric parameter named by CycNet.getStr(33).
    return HttpInfo(
        method = methodValue,
        timestamp = url.parameters[CycNet.getStr(33)]!!.toLong(),
        path = url.encodedPath,
        parameters = url.parameters.build().toMap(),
        body = bodyText
    )
}
