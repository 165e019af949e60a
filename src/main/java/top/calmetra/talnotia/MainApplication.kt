package top.calmetra.talnotia

import app.di.AppContextWrapper
import app.di.CacheFactory
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache

/**
 * The application: its singleton component comes from AppContextWrapper; it gives coil the image
 * loader every screen loads pictures with (memory cache 25 % of RAM, disk cache image_cache).
 */
class MainApplication : AppContextWrapper(), ImageLoaderFactory {

    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this)
            .memoryCache { CacheFactory(this, 0).invoke() as MemoryCache }
            .diskCache { CacheFactory(this, 1).invoke() as DiskCache }
            .build()
}
