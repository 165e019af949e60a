package app.fragment

import androidx.lifecycle.ViewModelProvider
import app.di.ConverterFactory
import app.fragment.collectors.MultiViewModelFactory

object NavInfoFactoryGetter :
    Function1<ConverterFactory, ViewModelProvider.Factory> {
    /**
     * The category page's NavInfoViewModel factory (MultiViewModelFactory kind 0) over the
     * component's category query store.
     */
    override fun invoke(p1: ConverterFactory): ViewModelProvider.Factory =
        MultiViewModelFactory(0, p1.navInfoStoreProvider.get())
}
