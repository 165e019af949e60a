/*
 * Supplies a HomeViewModelFactory built from the content source and common store obtained through
 * ConverterFactory's own functions.
 */
package app.fragment

import app.di.ConverterFactory
import top.calmetra.talnotia.fragment.viewmodel.HomeViewModelFactory

object HomeFactoryProvider : (ConverterFactory) -> HomeViewModelFactory {
    override fun invoke(provider: ConverterFactory): HomeViewModelFactory {
        val repository = ConverterFactory.contentSource()
        val store = ConverterFactory.commonStore()
        return HomeViewModelFactory(repository, store)
    }
}
