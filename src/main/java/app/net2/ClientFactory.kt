package app.net2

import client.pipeline.RequestPipeline
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock

/**
 * Builds the shared [RequestPipeline]: under [PageRepository.mutex] it fetches the base URL
 * through [PageRepository.fetchWithCache], makes sure it ends with "/", and hands it to
 * [PageRepository.fetchPage].
 **/
object ClientFactory : () -> RequestPipeline {

    /**
     * Blocks the calling thread until the base URL is fetched. The lazy clientConfig runs this on
     * first use.
     */
    override fun invoke(): RequestPipeline = runBlocking {
        PageRepository.mutex.withLock {
            var url = PageRepository.fetchWithCache()
            if (!url.endsWith("/")) url += "/"
            PageRepository.fetchPage(url)
        }
    }
}
