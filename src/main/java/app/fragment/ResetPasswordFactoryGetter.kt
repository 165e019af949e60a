/*
 * Builds the ProfileViewModelFactory from a ConverterFactory entry point, passing 1, the
 * preference store and the user repository. The single shared instance in the companion is the one
 * ResetPasswordFragment passes to its view model factory.
 */
package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.ProfileViewModelFactory

class ResetPasswordFactoryGetter : Function1<ConverterFactory, ProfileViewModelFactory> {
    override fun invoke(entryPoint: ConverterFactory): ProfileViewModelFactory {
        val component = entryPoint as ConverterFactory
        val repository = component.userRepository()
        val service = component.preferenceStore()
        return ProfileViewModelFactory(
            1,
            service,
            repository,
        )
    }

    companion object {
        @JvmField
        val instance = ResetPasswordFactoryGetter()
    }
}
