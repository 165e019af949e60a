package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.ProfileViewModelFactory

object ProfileFactoryRef : (ConverterFactory) -> ProfileViewModelFactory {
    /**
     * Supplies the profile factory to the profile view model delegate.
     */
    override fun invoke(entryPoint: ConverterFactory): ProfileViewModelFactory =
        entryPoint.getProfileViewModelFactory()
}
