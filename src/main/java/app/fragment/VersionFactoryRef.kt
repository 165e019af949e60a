/*
 * Ignores its component argument; every call builds a new DiscoverViewModelFactory from
 * ConverterFactory.commonStore() and 1.
 */
package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.DiscoverViewModelFactory

internal object VersionFactoryRef :
    Function1<ConverterFactory, DiscoverViewModelFactory> {
    override fun invoke(component: ConverterFactory): DiscoverViewModelFactory =
        DiscoverViewModelFactory(ConverterFactory.commonStore(), 1)
}
