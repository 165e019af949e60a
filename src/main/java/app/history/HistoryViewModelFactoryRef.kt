package app.history

import app.di.AppEntryPoint
import app.di.ConverterFactory as AppComponent
import app.fragment.collectors.CollectViewModelFactory as ViewModelProviderFactory
import app.paging.SearchPagingSource

object HistoryViewModelFactoryRef : (AppEntryPoint) -> ViewModelProviderFactory {
    override operator fun invoke(entryPoint: AppEntryPoint): ViewModelProviderFactory {
        // Throws ClassCastException if the entry point is not an AppComponent.
        val component = entryPoint as AppComponent
        // The paging source and the factory each get repository and userStore from the same
        // component.
        return ViewModelProviderFactory(
            SearchPagingSource(component.preferenceStore(), component.userRepository()),
            component.userRepository(),
            component.preferenceStore(),
            1,
        )
    }
}
