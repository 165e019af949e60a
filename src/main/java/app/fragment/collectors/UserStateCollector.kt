/*
 * Feeds the settings repository's user data stream into a LoginCollector, which handles each
 * stored user value it receives.
 */
package app.fragment.collectors

import top.calmetra.talnotia.fragment.viewmodel.MeViewModel

/**
 * Collector for UserState flow.
 */
class UserStateCollector(private val viewModel: MeViewModel) {

    suspend fun run() {
        val userDataStream = viewModel.settingsRepository.data()
        userDataStream.collect(
            LoginCollector(viewModel)
        )
    }
}
