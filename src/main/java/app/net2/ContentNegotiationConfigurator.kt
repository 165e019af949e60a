/*
 * Registers a JSON converter that uses the shared json instance, and a protobuf converter, so the
 * client can decode either format.
 */
package app.net2

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import io.ktor.serialization.kotlinx.protobuf.protobuf

import top.calmetra.common.util.json

internal object ContentNegotiationConfigurator : (ContentNegotiation.Config) -> Unit {
    public override fun invoke(config: ContentNegotiation.Config) {
        config.json(json)
        config.protobuf()
    }
}
