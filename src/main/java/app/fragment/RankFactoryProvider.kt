package app.fragment

import app.di.ConverterFactory
import app.lifecycle.ViewModelFactoryProvider
import top.calmetra.talnotia.fragment.viewmodel.RankViewModelFactory

object RankFactoryProvider : (ViewModelFactoryProvider) -> RankViewModelFactory {
    /**
     * The factory is built from the rank repository alone.
     */
    override fun invoke(provider: ViewModelFactoryProvider): RankViewModelFactory =
        RankViewModelFactory(
            ConverterFactory.rankRepository(),
        )
}
