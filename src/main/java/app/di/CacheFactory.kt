/*
 * Builds Coil image caches for the application: kind 0 gives a memory cache, and any other kind
 * gives a disk cache under cacheDir/image_cache.
 */
package app.di

import coil.disk.DiskCache
import coil.memory.MemoryCache
import top.calmetra.talnotia.MainApplication

class CacheFactory(
    private val application: MainApplication,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val context = application
        return when (kind) {
            // 0.25 caps memory use at a quarter of the app's available memory, and 0.02 caps the
            // disk cache at 2% of disk space.
            0 -> MemoryCache.Builder(context)
                .maxSizePercent(0.25)
                .build()
            else -> DiskCache.Builder()
                .directory(context.cacheDir.resolve("image_cache"))
                .maxSizePercent(0.02)
                .build()
        }
    }
}
