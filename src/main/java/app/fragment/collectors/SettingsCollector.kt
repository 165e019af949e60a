/*
 * Collects the settings repository's data stream into an EventCollector built with 19 and this
 * view model; run suspends until that collection ends.
 */
package app.fragment.collectors

import app.talnotia.ui.EventCollector
import top.calmetra.talnotia.fragment.viewmodel.SettingViewModel

/**
 * Collector for Settings flow.
 */
class SettingsCollector(private val viewModel: SettingViewModel) {

    suspend fun run() {
        val repository = viewModel.settingsRepository
        val settingsFlow = repository.data()
        val settingsCollector = EventCollector(
            19,
            viewModel
        )
        settingsFlow.collect(settingsCollector)
    }
}
