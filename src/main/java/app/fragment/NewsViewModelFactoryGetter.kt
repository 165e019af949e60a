package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.ListViewModelFactory

internal object NewsViewModelFactoryGetter {

    /**
     * The notices' view model factory over the content repository.
     */
    val GETTER = { _: ConverterFactory ->
        ListViewModelFactory(ConverterFactory.contentSource(), 1)
    }
}
