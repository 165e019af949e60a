package app.download.scene

import app.di.ConverterFactory
import app.di.FactoryEntryPoint

/**
 * The downloading screens' RunViewModel factory from the application component: over the one
 * download state store and downloads repository, so the concurrency sheet and the downloading
 * screen read and set the same number.
 */
object RunViewModelFactoryRef : (FactoryEntryPoint) -> Any {
    override fun invoke(entryPoint: FactoryEntryPoint): Any {
        val component = entryPoint as ConverterFactory
        return DownloadCache(component.downloadManagerProvider.get(), component.downloadSource(), 1)
    }
}
