package app.fragment

import app.di.ConverterFactory
import kotlin.jvm.internal.FunctionReferenceImpl
import app.fragment.collectors.SettingViewModelFactory

/**
 * Behaves as a one-argument function reference to getSettingViewModelFactory. The name and
 * signature strings describe that method for reflection and equality.
 */
object SettingViewModelFactoryGetter : FunctionReferenceImpl(
    1,
    ConverterFactory::class.java,
    "getSettingViewModelFactory",
    "getSettingViewModelFactory()Ltop/calmetra/talnotia/fragment/viewmodel/SettingViewModelFactory;",
    0
), (ConverterFactory) -> SettingViewModelFactory {
    override fun invoke(entryPoint: ConverterFactory): SettingViewModelFactory {
        // The entry point must also be a ConverterFactory, or the cast throws.
        return SettingViewModelFactory((entryPoint as ConverterFactory).preferenceStore(), 0)
    }
}
