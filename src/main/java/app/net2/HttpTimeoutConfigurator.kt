/*
 * Limits connecting and each socket wait to 1 s, and a whole request to 2 s.
 */
package app.net2

import io.ktor.client.plugins.HttpTimeout

internal object HttpTimeoutConfigurator : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    public override fun invoke(config: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        config.connectTimeoutMillis = 1000L
        config.socketTimeoutMillis = 1000L
        config.requestTimeoutMillis = 2000L
    }
}
