package app.fragment

import app.di.AppContainer
import app.di.ConverterFactory
import app.viewmodel.ViewModelProviderFactory

internal object NewsViewModelFactoryGetter {

    /**
     * Throws ClassCastException if the container passed is not an AppContainer.
     */
    val GETTER = { container: ConverterFactory ->
        val appContainer = container as AppContainer
        ViewModelProviderFactory(appContainer.newsSource(), 1)
    }
}
