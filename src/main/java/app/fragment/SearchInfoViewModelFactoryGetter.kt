package app.fragment

import app.di.ConverterFactory
import app.viewmodel.SearchInfoViewModelFactory

internal object SearchInfoViewModelFactoryGetter {

    val GETTER = { container: ConverterFactory ->
        val appContainer = container
        SearchInfoViewModelFactory(2, appContainer.rankDataSourceProvider.get())
    }
}
