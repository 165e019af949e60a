package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.SearchViewModelFactory

internal object SearchViewModelFactoryGetter {

    val GETTER = { container: ConverterFactory ->
        // search: the results screen's view model, shared with its pages
        SearchViewModelFactory(
            ConverterFactory.videoApi(),
            ConverterFactory.commonStore(),
            container.mediaRepository(),
        )
    }
}
