/*
 * Supplies the request pipeline and the API services that share it. The first read of clientConfig
 * runs ClientFactory, which locks mutex, gets a base URL string from fetchWithCache, appends a
 * trailing slash and passes it to fetchPage to build the RequestPipeline. fetchWithCache requests
 * a list of strings over httpClient and reduces it to one string, falling back to a fixed string
 * on failure, and keeps that string in store. Each get…Cached method builds its service once,
 * wires it to the shared pipeline, and keeps it in its own StateHolder under an empty key, so
 * later calls return the same instance.
 */
package app.net2

import app.api.ApiClient
import app.api.ApiService
import app.api.ApiService2
import app.api.ShowRepository
import app.api.VideoApiService
import app.cache.CacheMap
import app.cache.CacheStore
import app.network.RequestExecutor
import app.state.StateHolder
import app.transition.text.Converter
import client.pipeline.ClientConfig
import client.pipeline.RequestPipeline
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import top.calmetra.network.util.CycNet

object PageRepository : CoroutineScope {

    /**
     * The CoroutineScope factory adds a Job when none is given, so coroutines launched on
     * PageRepository run on the IO dispatcher under one shared parent Job.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val store = CacheStore()
    private val pagesCache = StateHolder()
    private val listCache = StateHolder()
    private val detailCache = StateHolder()
    private val categoryCache = StateHolder()
    private val settingsCache = StateHolder()
    /**
     * Used only by fetchJoinedText for the list request; fetchPage takes its client from
     * ClientConfig instead.
     */
    internal val httpClient = HttpClient(ClientPluginsConfigurator)
    /**
     * ClientFactory holds this lock while it fetches the URL and builds the pipeline, so that
     * sequence runs for one caller at a time.
     */
    internal val mutex = Mutex()
    /**
     * ClientFactory is a () -> RequestPipeline, so lazy calls it once, on the first .value read,
     * and keeps the pipeline. In the default synchronized mode, concurrent first readers wait, and
     * that first read blocks its thread through runBlocking and the network fetch.
     */
    private val clientConfig = lazy(ClientFactory)

    // ── Page/Pipeline builder ────────────────────────────────────────────────────

    fun fetchPage(url: String): RequestPipeline {
        val configure = BaseUrlConfigurator(url)
        val adapter = ClientConfig()
        // These defaults stay in place if BaseUrlConfigurator does not overwrite them: an empty
        // label and an empty plugin set.
        adapter.label = ""
        adapter.plugins = LinkedHashSet()
        configure.invoke(adapter)
        // A fresh default HttpClient is used when the configurator left client null.
        val builtClient = adapter.client ?: HttpClient()
        // Converter(2) is appended after the configured plugins, so it is always the last step.
        // For example, plugins [A, B] give [A, B, Converter(2)].
        val request = adapter.plugins.toList() + listOf(Converter(2))
        // The third argument is a new, empty set, not adapter.plugins.
        return RequestPipeline(adapter.label, builtClient, LinkedHashSet<Any?>(), ArrayList(request))
    }

    internal suspend fun fetchWithCache(): String {
        // With an empty key list, the store holds a single entry for this call, so every later
        // call returns the first stored string.
        val dedupeKey = listOf<Any?>()
        // When store.enabled is false, the entry is read and filled with no lock, so concurrent
        // callers can each run the fetch.
        if (!store.enabled) {
            val map = store.map
            val hit = CacheMap.lookup(map, dedupeKey)
            if (hit != null) return hit.value as String
            // A fallback string from fetchTextSafely is stored like a real result, so a failed
            // fetch is not retried while the entry stays.
            val s = fetchTextSafely()
            CacheMap.store(map, dedupeKey, s)
            return s
        }
        // Concurrent store: hold the per-key lock while reading or filling the entry
        val lock = store.locks.lockFor(dedupeKey)
        lock.lock()
        try {
            try {
                val map = store.map
                val hit = CacheMap.lookup(map, dedupeKey)
                if (hit != null) return hit.value as String
                val s = fetchTextSafely()
                CacheMap.store(map, dedupeKey, s)
                return s
            } finally {
                // Nesting the finally blocks releases the key's lock entry before the lock itself
                // is unlocked, on both return and exception.
                store.locks.release(dedupeKey)
            }
        } finally {
            lock.unlock()
        }
    }

    private suspend fun fetchTextSafely(): String =
        try {
            fetchJoinedText()
        } catch (e: Throwable) {
            // Rethrowing cancellation lets coroutine cancellation propagate. Any other throwable,
            // such as a network or decoding error, yields the fallback string.
            if (e is CancellationException) throw e
            CycNet.getStr(14)
        }

    private suspend fun fetchJoinedText(): String {
        val response = httpClient.get(CycNet.getStr(35))
        // The response body is decoded as a list of strings and handed to fetchWithTimeout inside
        // a coroutineScope, which returns only after its child coroutines finish. A null result
        // maps to the same fallback used for failures.
        val seen = response.body<List<String>>()
        return coroutineScope { fetchWithTimeout(seen) } ?: CycNet.getStr(14)
    }

    // ── Late-bound cached networking clients ──────────────────────────────────────────

    fun getPagesCached(): ApiService2 {
        // The other four get…Cached methods follow the same pattern. With cache.enabled true,
        // lookup and fill run inside a monitor on the key's lock object and the key is released in
        // finally. Otherwise they run unguarded.
        val cache = pagesCache
        val keys = listOf<Any?>()
        val result = if (cache.enabled) {
            synchronized(cache.locks.lockFor(keys)) {
                try {
                    val map = cache.map
                    val hit = CacheMap.lookup(map, keys)
                    if (hit != null) {
                        hit.value
                    } else {
                        // On the first call this may run the lazy ClientFactory while the monitor
                        // is held, so other callers of this cache wait through the network fetch.
                        val adapter = clientConfig.value
                        val service = ApiService2()
                        // The converter is set to a RequestExecutor over the shared pipeline
                        // before adapter.install registers the service with that pipeline.
                        service.converter = RequestExecutor(adapter)
                        adapter.install(service)
                        CacheMap.store(map, keys, service)
                        service
                    }
                } finally {
                    cache.locks.release(keys)
                }
            }
        } else {
            val map = cache.map
            val hit = CacheMap.lookup(map, keys)
            if (hit != null) {
                hit.value
            } else {
                val adapter = clientConfig.value
                val service = ApiService2()
                service.converter = RequestExecutor(adapter)
                adapter.install(service)
                CacheMap.store(map, keys, service)
                service
            }
        }
        // Only this method writes pagesCache, so the stored value is an ApiService2 and the cast
        // holds.
        return result as ApiService2
    }

    fun getListCached(): ShowRepository {
        // The same flow as getPagesCached, with a ShowRepository kept in listCache.
        val cache = listCache
        val keys = listOf<Any?>()
        val result = if (cache.enabled) {
            synchronized(cache.locks.lockFor(keys)) {
                try {
                    val map = cache.map
                    val hit = CacheMap.lookup(map, keys)
                    if (hit != null) {
                        hit.value
                    } else {
                        val adapter = clientConfig.value
                        val service = ShowRepository()
                        service.converter = RequestExecutor(adapter)
                        adapter.install(service)
                        CacheMap.store(map, keys, service)
                        service
                    }
                } finally {
                    cache.locks.release(keys)
                }
            }
        } else {
            val map = cache.map
            val hit = CacheMap.lookup(map, keys)
            if (hit != null) {
                hit.value
            } else {
                val adapter = clientConfig.value
                val service = ShowRepository()
                service.converter = RequestExecutor(adapter)
                adapter.install(service)
                CacheMap.store(map, keys, service)
                service
            }
        }
        return result as ShowRepository
    }

    fun getDetailCached(): ApiClient {
        // The same flow as getPagesCached, with an ApiClient kept in detailCache.
        val cache = detailCache
        val keys = listOf<Any?>()
        val result = if (cache.enabled) {
            synchronized(cache.locks.lockFor(keys)) {
                try {
                    val map = cache.map
                    val hit = CacheMap.lookup(map, keys)
                    if (hit != null) {
                        hit.value
                    } else {
                        val adapter = clientConfig.value
                        val service = ApiClient()
                        service.converter = RequestExecutor(adapter)
                        adapter.install(service)
                        CacheMap.store(map, keys, service)
                        service
                    }
                } finally {
                    cache.locks.release(keys)
                }
            }
        } else {
            val map = cache.map
            val hit = CacheMap.lookup(map, keys)
            if (hit != null) {
                hit.value
            } else {
                val adapter = clientConfig.value
                val service = ApiClient()
                service.converter = RequestExecutor(adapter)
                adapter.install(service)
                CacheMap.store(map, keys, service)
                service
            }
        }
        return result as ApiClient
    }

    fun getCategoryCached(): ApiService {
        // The same flow as getPagesCached, with an ApiService kept in categoryCache.
        val cache = categoryCache
        val keys = listOf<Any?>()
        val result = if (cache.enabled) {
            synchronized(cache.locks.lockFor(keys)) {
                try {
                    val map = cache.map
                    val hit = CacheMap.lookup(map, keys)
                    if (hit != null) {
                        hit.value
                    } else {
                        val adapter = clientConfig.value
                        val service = ApiService()
                        service.converter = RequestExecutor(adapter)
                        adapter.install(service)
                        CacheMap.store(map, keys, service)
                        service
                    }
                } finally {
                    cache.locks.release(keys)
                }
            }
        } else {
            val map = cache.map
            val hit = CacheMap.lookup(map, keys)
            if (hit != null) {
                hit.value
            } else {
                val adapter = clientConfig.value
                val service = ApiService()
                service.converter = RequestExecutor(adapter)
                adapter.install(service)
                CacheMap.store(map, keys, service)
                service
            }
        }
        return result as ApiService
    }

    fun getSettingsCached(): VideoApiService {
        // The same flow as getPagesCached, with a VideoApiService kept in settingsCache.
        val cache = settingsCache
        val keys = listOf<Any?>()
        val result = if (cache.enabled) {
            synchronized(cache.locks.lockFor(keys)) {
                try {
                    val map = cache.map
                    val hit = CacheMap.lookup(map, keys)
                    if (hit != null) {
                        hit.value
                    } else {
                        val adapter = clientConfig.value
                        val service = VideoApiService()
                        service.converter = RequestExecutor(adapter)
                        adapter.install(service)
                        CacheMap.store(map, keys, service)
                        service
                    }
                } finally {
                    cache.locks.release(keys)
                }
            }
        } else {
            val map = cache.map
            val hit = CacheMap.lookup(map, keys)
            if (hit != null) {
                hit.value
            } else {
                val adapter = clientConfig.value
                val service = VideoApiService()
                service.converter = RequestExecutor(adapter)
                adapter.install(service)
                CacheMap.store(map, keys, service)
                service
            }
        }
        // settingsCache is written only above, so the cached value is a VideoApiService and this
        // cast holds.
        return result as VideoApiService
    }
}
