package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.MultiViewModelFactory

internal object RankFactoryRef :
    Function1<ConverterFactory, MultiViewModelFactory> {
    /**
     * Ignores the component. Every call builds a new MultiViewModelFactory from
     * ConverterFactory.rankStore().
     */
    override fun invoke(component: ConverterFactory): MultiViewModelFactory =
        MultiViewModelFactory(1, ConverterFactory.rankStore())
}
