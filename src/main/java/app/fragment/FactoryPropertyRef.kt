/*
 * Stateless singleton function that, on each call, returns the weekly info view model factory
 * taken from the given entry point.
 */
package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.WeeklyViewModelFactory

/**
 * Reference to [ConverterFactory.getWeeklyInfoViewModelFactory].
 */
object FactoryPropertyRef : (ConverterFactory) -> WeeklyViewModelFactory {

    override fun invoke(entryPoint: ConverterFactory): WeeklyViewModelFactory {
        return entryPoint.getWeeklyInfoViewModelFactory()
    }
}
