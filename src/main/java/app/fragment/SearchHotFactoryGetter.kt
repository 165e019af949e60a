package app.fragment

import androidx.lifecycle.ViewModelProvider
import app.fragment.collectors.SearchViewModelFactory
import app.lifecycle.AllviewModel
import app.di.ConverterFactory

object SearchHotFactoryGetter :
    Function1<AllviewModel, ViewModelProvider.Factory> {
    /**
     * Only the playlist repository comes from p1, which must be a ConverterFactory; the other two
     * come from ConverterFactory's own accessors.
     */
    override fun invoke(p1: AllviewModel): SearchViewModelFactory = SearchViewModelFactory(
        ConverterFactory.mediaRepository(),
        (p1 as ConverterFactory).playlistRepository(),
        ConverterFactory.settings()
    )
}
