/*
 * Installs content negotiation, timeouts and a user agent on a Ktor client config. Each plugin is
 * set up by the matching configurator object in this package, in the order ContentNegotiation,
 * HttpTimeout, UserAgent.
 */
package app.net2

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

internal object ClientPluginsConfigurator : (HttpClientConfig<*>) -> Unit {
    public override fun invoke(config: HttpClientConfig<*>) {
        val block = app.net2.ContentNegotiationConfigurator
        config.install(ContentNegotiation.Plugin, block)
        val block2 = app.net2.HttpTimeoutConfigurator
        config.install(HttpTimeout.Plugin, block2)
        config.install(UserAgent.Plugin, app.net2.UserAgentConfigurator)
    }
}
