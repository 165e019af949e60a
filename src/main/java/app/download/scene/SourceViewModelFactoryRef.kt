/*
 * Builds the factory for SourceFragment's viewModels delegate from a component that must cast to
 * both ChildCommentComponent and ConverterFactory. The component's downloadSource is passed to the
 * factory.
 */
package app.download.scene

import app.di.ConverterFactory
import app.fragment.collectors.MultiViewModelFactory
import app.lifecycle.ChildCommentComponent

internal object SourceViewModelFactoryRef : (Any?) -> MultiViewModelFactory {
  override fun invoke(it: Any?): MultiViewModelFactory {
    val component = (it as ChildCommentComponent) as ConverterFactory
    return MultiViewModelFactory(3, component.downloadSource())
  }
}
