/*
 * Builds a MeViewModelFactory from the component's user, preference and media sources plus the
 * shared common store; if the component is not a ConverterFactory, the cast throws
 * ClassCastException.
 */
package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.MeViewModelFactory
import app.lifecycle.ChildCommentComponent

object MeViewModelFactoryRef : (ChildCommentComponent) -> MeViewModelFactory {
    override fun invoke(component: ChildCommentComponent): MeViewModelFactory {
        val impl = component as ConverterFactory
        return MeViewModelFactory(
            impl.userRepository(),
            impl.preferenceStore(),
            impl.mediaRepository(),
            ConverterFactory.commonStore()
        )
    }
}
