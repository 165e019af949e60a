package app.fragment

import app.di.ConverterFactory
import app.di.RankDataSource
import app.fragment.collectors.MultiViewModelFactory

internal object SearchInfoViewModelFactoryGetter {

    val GETTER = { container: ConverterFactory ->
        // search: the results of one type page through the video repository
        MultiViewModelFactory(2, RankDataSource(ConverterFactory.videoApi()))
    }
}
