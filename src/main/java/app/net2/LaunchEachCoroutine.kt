/*
 * Starts one fetchText child per URL in the producer scope, so all probes run at once.
 */
package app.net2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal fun ProducerScope<String>.launchEach(urls: List<String>) {
    urls.forEach { url: String ->
        launch { fetchText(url, this@launchEach) }
    }
}
