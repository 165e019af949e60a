package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.ListViewModelFactory

internal object CollectInfoViewModelFactoryGetter {

    /**
     * The provider's get() runs on every call, so each factory asks for its own data source. The
     * container must be an AppContainer.
     */
    val GETTER = { container: ConverterFactory ->
        val appContainer = container
        ListViewModelFactory(
            appContainer.collectDataSourceProvider.get(),
            appContainer.onlineRepository(),
            appContainer.employmentRepository(),
            0,
        )
    }
}
