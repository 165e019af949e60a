/*
 * Collects AboutFragment's settingViewModel.stateLive, passing only success values, through the
 * onSuccess handler, to EventCallback kind 27; AboutFragment.initData launches it.
 */
package app.fragment

import app.callback.EventCallback
import app.ext.collect
import kotlinx.coroutines.CoroutineScope

class SettingStateCollector(
    private val fragment: AboutFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.settingViewModel.stateLive.collect(
            onSuccess = EventCallback(27, fragment),
        )
    }
}
