package app.download.scene

import app.di.ConverterFactory

/**
 * The downloading screens' RunViewModel factory from the application component: over the one
 * download state store and downloads repository, so the concurrency sheet and the downloading
 * screen read and set the same number.
 */
object RunViewModelFactoryRef : (ConverterFactory) -> Any {
    override fun invoke(entryPoint: ConverterFactory): Any {
        val component = entryPoint
        return DownloadCache(component.downloadManagerProvider.get(), component.downloadSource(), 1)
    }
}
