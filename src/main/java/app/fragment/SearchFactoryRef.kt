package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.SearchViewModelFactory
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference used as the view model factory source of the search screen. */
object SearchFactoryRef : FunctionReferenceImpl(
    1,
    ConverterFactory::class.java,
    "getSearchViewModelFactory",
    "getSearchViewModelFactory()Ltop/calmetra/talnotia/fragment/viewmodel/SearchViewModelFactory;",
    0
), (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        val component = p1 as ConverterFactory
        // Two repositories come from static calls. Only userRepository is read from the passed
        // component.
        return SearchViewModelFactory(
            ConverterFactory.videoRepository(),
            ConverterFactory.searchRepository(),
            component.userRepository()
        )
    }
}
