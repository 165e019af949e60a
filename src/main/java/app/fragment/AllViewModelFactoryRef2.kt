package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.ListViewModelFactory

object AllViewModelFactoryRef2 : (ConverterFactory) -> ListViewModelFactory {
    override fun invoke(component: ConverterFactory): ListViewModelFactory {
        // The factory depends only on ConverterFactory.contentSource() and 0, never on the
        // component passed in.
        return ListViewModelFactory(ConverterFactory.contentSource(), 0)
    }
}
