package app.fragment

import androidx.lifecycle.ViewModelProvider
import app.fragment.collectors.SearchViewModelFactory
import app.di.ConverterFactory

object SearchHotFactoryGetter :
    Function1<ConverterFactory, ViewModelProvider.Factory> {
    /**
     * Only the search history comes from p1; the other two come from ConverterFactory's own
     * accessors.
     */
    override fun invoke(p1: ConverterFactory): SearchViewModelFactory = SearchViewModelFactory(
        ConverterFactory.videoApi(),
        p1.mediaRepository(),
        ConverterFactory.commonStore()
    )
}
