package app.fragment

import app.di.ConverterFactory
import app.viewmodel.SearchListViewModelFactory

internal object SearchViewModelFactoryGetter {

    val GETTER = { container: ConverterFactory ->
        val appContainer = container
        SearchListViewModelFactory(
            appContainer.dataSource(),
            appContainer.secondDataSource(),
            appContainer.searchEmployment(),
        )
    }
}
