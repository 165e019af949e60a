package app.fragment

import androidx.lifecycle.ViewModelProvider
import app.di.ConverterFactory
import app.fragment.collectors.SearchViewModelFactory

/** Function reference used as the view model factory source of the search screen. */
object SearchFactoryRef : (ConverterFactory) -> ViewModelProvider.Factory {
    override operator fun invoke(p1: ConverterFactory): ViewModelProvider.Factory {
        val component = p1
        // Two repositories come from static calls. Only the search history is read from the
        // passed component.
        return SearchViewModelFactory(
            ConverterFactory.videoApi(),
            ConverterFactory.commonStore(),
            component.mediaRepository()
        )
    }
}
