package app.fragment

import app.di.AppContainer
import app.di.ConverterFactory
import app.viewmodel.SearchInfoViewModelFactory

internal object SearchInfoViewModelFactoryGetter {

    val GETTER = { container: ConverterFactory ->
        val appContainer = container as AppContainer
        SearchInfoViewModelFactory(2, appContainer.rankDataSourceProvider.get())
    }
}
