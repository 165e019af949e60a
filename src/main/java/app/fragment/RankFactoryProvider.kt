package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.MultiViewModelFactory

object RankFactoryProvider : (ConverterFactory) -> MultiViewModelFactory {
    /**
     * The factory is built from the rank repository alone.
     */
    override fun invoke(provider: ConverterFactory): MultiViewModelFactory =
        MultiViewModelFactory(
            1, ConverterFactory.rankStore(),
        )
}
