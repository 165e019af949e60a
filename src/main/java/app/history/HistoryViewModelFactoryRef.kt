package app.history

import app.di.AppEntryPoint
import app.di.ConverterFactory as AppComponent
import app.fragment.collectors.CollectViewModelFactory as ViewModelProviderFactory
import app.paging.SearchPagingSource

object HistoryViewModelFactoryRef : (AppComponent) -> ViewModelProviderFactory {
    override operator fun invoke(entryPoint: AppComponent): ViewModelProviderFactory {
        val component = entryPoint
        // The paging source and the factory each get the user store and the user repository from
        // the same component.
        return ViewModelProviderFactory(
            SearchPagingSource(component.preferenceStore(), component.userRepository()),
            component.userRepository(),
            component.preferenceStore(),
            1,
        )
    }
}
