/*
 * Builds a DownloadCache from a component that must cast to both ChildCommentComponent and
 * ConverterFactory, or the casts throw.
 */
package app.download.scene

import app.di.ConverterFactory
import app.lifecycle.ChildCommentComponent

internal object LocalViewModelFactoryRef : (Any?) -> DownloadCache {
  override fun invoke(it: Any?): DownloadCache {
    val component = (it as ChildCommentComponent) as ConverterFactory
    return DownloadCache(component.downloadManagerProvider.get(), component.downloadSource(), 0)
  }
}
