/*
 * Loads the DataKey.HomeBanner stream from the view model's repository, passes it with a
 * HomeErrorHandler to H_2, and collects the resulting stream into a HomeCollector.
 */
package app.fragment.collectors

import K5.H_2
import app.model2.DataKey
import top.calmetra.talnotia.fragment.viewmodel.HomeViewModel

/**
 * Loader for HomeBanner data.
 */
class HomeBannerLoader(private val viewModel: HomeViewModel) {

    suspend fun run() {
        val collector = viewModel.repository
        val dataStream = collector.load(DataKey.HomeBanner)
        val errorHandler = HomeErrorHandler(viewModel, null, 1)
        val resultStream = H_2(dataStream, errorHandler)

        resultStream.collect(
            HomeCollector(viewModel, 2)
        )
    }
}
