/*
 * Serializable record of one HTTP request's method, timestamp, path, query parameters and optional
 * body.
 */
package top.calmetra.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HttpInfo(
    val method: String,
    val timestamp: Long,
    val path: String,
    val parameters: Map<String, List<String>>,
    val body: String = "",
)
