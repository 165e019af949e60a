package app.fragment

import app.ext.collectState
import kotlinx.coroutines.CoroutineScope

class SettingCollectJob(
    private val fragment: SettingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only success results are handled, through SettingCallback type 1.
        fragment.settingViewModel.settings.collectState(
            onSuccess = SettingCallback(fragment, 1)
        )
    }
}
