package app.history

import app.di.ConverterFactory
import app.lifecycle.ViewModelProviderFactory
import app.paging.SearchPagingSource

object HistoryViewModelFactoryRef : (ConverterFactory) -> ViewModelProviderFactory {
    override operator fun invoke(entryPoint: ConverterFactory): ViewModelProviderFactory {
        val component = entryPoint
        // The paging source and the factory each get the user store and the user repository from
        // the same component.
        return ViewModelProviderFactory(
            SearchPagingSource(component.preferenceStore(), component.userRepository()),
            component.preferenceStore(),
            component.userRepository(),
            1,
        )
    }
}
