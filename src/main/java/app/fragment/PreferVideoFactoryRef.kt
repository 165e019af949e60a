package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.ListViewModelFactory
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference used as the view model factory source of [CategoryFragment]. */
object PreferVideoFactoryRef : FunctionReferenceImpl(
    1,
    ConverterFactory::class.java,
    "getPreferVideoViewModelFactory",
    "getPreferVideoViewModelFactory()Ltop/calmetra/talnotia/fragment/viewmodel/PreferVideoViewModelFactory;",
    0
), (Any?) -> Any? {
    /**
     * The argument arrives untyped, so the cast throws ClassCastException for anything that is not
     * a ConverterFactory.
     */
    override operator fun invoke(p1: Any?): Any? {
        p1 as ConverterFactory
        // The repository comes from a static call on ConverterFactory, so the cast argument is only
        // type-checked and never read.
        return ListViewModelFactory(ConverterFactory.contentSource(), 2)
    }
}
