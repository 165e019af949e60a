/*
 * Supplies a RankViewModelFactory around ConverterFactory's rank store; RankFragment hands it to
 * ViewModelLazyFactory to build its RankViewModel.
 */
package app.fragment

import app.di.ConverterFactory
import top.calmetra.talnotia.fragment.viewmodel.RankViewModelFactory

object RankFactoryProvider : (ConverterFactory) -> RankViewModelFactory {
    override fun invoke(provider: ConverterFactory): RankViewModelFactory =
        RankViewModelFactory(
            ConverterFactory.rankStore(),
        )
}
