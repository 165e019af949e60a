/*
 * Checks a base URL, then fills a ClientConfig with that URL as its label, the shared
 * PageRepository client and two Converter entries. Before the client is stored, a SendInterceptor
 * is added to its HttpSend plugin. All checks run before any field is set, so an invalid URL
 * throws IllegalStateException and leaves the config untouched.
 */
package app.net2

import client.pipeline.ClientConfig

import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin

import app.net.response.ConverterEntry
import app.transition.text.Converter

import interceptor.SendInterceptor

class BaseUrlConfigurator(val baseUrl: String) : (ClientConfig) -> Unit {
    override fun invoke(config: ClientConfig) {
        val url = baseUrl
        when {
            // Emptiness is checked first, so "" reports the missing URL rather than the missing
            // trailing slash.
            baseUrl.isEmpty() -> throw IllegalStateException("Base URL required")
            !baseUrl.endsWith("/") -> throw IllegalStateException("Base URL needs to end with /")
            !baseUrl.startsWith("http") && !baseUrl.startsWith("https") ->
                throw IllegalStateException("Expected URL scheme 'http' or 'https' was not found")
        }
        config.label = url
        val httpClient = app.net2.PageRepository.httpClient
        httpClient.plugin(HttpSend).intercept(SendInterceptor(2, null))
        config.client = httpClient
        val converters: Array<ConverterEntry> = arrayOf(Converter(0), Converter(3))
        config.plugins.addAll(converters.asList())
    }
}
