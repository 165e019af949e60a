/*
 * Supplies CollectFragment's view model factory: it casts its argument to ConverterFactory and
 * returns a WeeklyViewModelFactory built on ConverterFactory.videoApi() cast to CollectRepository.
 */
package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.WeeklyViewModelFactory
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference used as the view model factory source of [CollectFragment]. */
object CollectFactoryRef : FunctionReferenceImpl(
    1,
    ConverterFactory::class.java,
    "getCollectViewModelFactory",
    "getCollectViewModelFactory()Ltop/calmetra/talnotia/fragment/viewmodel/CollectViewModelFactory;",
    0
), (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        p1 as ConverterFactory
        // The cast argument is only type-checked, because the repository comes from a static call.
        return WeeklyViewModelFactory(ConverterFactory.videoApi() as app.repository.CollectRepository, 0)
    }
}
