/*
 * Builds a ProfileViewModelFactory from 0, the component's preference store and its user
 * repository, in that order; if the component is not a ConverterFactory, the cast throws
 * ClassCastException.
 */
package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.ProfileViewModelFactory
import app.lifecycle.ChildCommentComponent

internal object ProfileViewModelFactoryRef : (ChildCommentComponent) -> ProfileViewModelFactory {
    override fun invoke(component: ChildCommentComponent): ProfileViewModelFactory {
        val impl = component as ConverterFactory
        val converterFactory = impl.userRepository()
        val contentConverter = impl.preferenceStore()
        return ProfileViewModelFactory(0, contentConverter, converterFactory)
    }
}
