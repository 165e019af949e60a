package app.fragment

import app.di.ConverterFactory
import app.common.ViewModelFactoryEntryPoint
import app.fragment.collectors.SettingViewModelFactory

/**
 * The getter of the settings' view-model factory from the entry point (getSettingViewModelFactory).
 */
object SettingViewModelFactoryGetter : (ViewModelFactoryEntryPoint) -> SettingViewModelFactory {
    override fun invoke(entryPoint: ViewModelFactoryEntryPoint): SettingViewModelFactory {
        // The entry point must also be a ConverterFactory, or the cast throws.
        return SettingViewModelFactory((entryPoint as ConverterFactory).preferenceStore(), 0)
    }
}
