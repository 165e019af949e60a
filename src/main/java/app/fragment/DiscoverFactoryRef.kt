/*
 * A function object that takes the ConverterFactory entry point and returns its
 * DiscoverViewModelFactory, for ViewModelLazyFactory to use.
 */
package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.DiscoverViewModelFactory

object DiscoverFactoryRef : (ConverterFactory) -> DiscoverViewModelFactory {
    override fun invoke(entryPoint: ConverterFactory): DiscoverViewModelFactory =
        entryPoint.getDiscoverViewModelFactory()
}
