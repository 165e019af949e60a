package app.fragment

import app.di.ConverterFactory
import app.lifecycle.ViewModelFactoryProvider
import top.calmetra.talnotia.fragment.viewmodel.HomeViewModelFactory

object HomeFactoryProvider : (ViewModelFactoryProvider) -> HomeViewModelFactory {
    /**
     * Each call returns a new factory that combines the home repository and store.
     */
    override fun invoke(provider: ViewModelFactoryProvider): HomeViewModelFactory {
        val repository = ConverterFactory.homeRepository()
        val store = ConverterFactory.homeStore()
        return HomeViewModelFactory(repository, store)
    }
}
