package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.CollectViewModelFactory

internal object CollectInfoViewModelFactoryGetter {

    /**
     * The provider's get() runs on every call, so each factory asks for its own data source.
     */
    val GETTER = { container: ConverterFactory ->
        // Kind 0: CollectInfoViewModel over the favourites source, the user store and the user
        // repository.
        CollectViewModelFactory(
            container.collectInfoStoreProvider.get(),
            container.preferenceStore(),
            container.userRepository(),
            0,
        )
    }
}
