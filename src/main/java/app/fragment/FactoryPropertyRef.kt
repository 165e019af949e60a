package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.WeeklyViewModelFactory
import app.repository.CollectRepository

/**
 * The weekly schedule page's view model factory, over the app component's video repository.
 */
object FactoryPropertyRef : (ConverterFactory) -> WeeklyViewModelFactory {

    /**
     * A stateless object, so one instance can serve every caller.
     */
    override fun invoke(entryPoint: ConverterFactory): WeeklyViewModelFactory {
        return WeeklyViewModelFactory(ConverterFactory.videoApi() as CollectRepository, 1)
    }
}
