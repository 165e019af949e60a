package app.fragment

import app.ext.collectState
import kotlinx.coroutines.CoroutineScope

class SettingCollectJob(
    private val fragment: SettingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only success results (the login flag) are handled, through UpdateCheckHandler type 1.
        fragment.settingViewModel.settings.collectState(
            onSuccess = UpdateCheckHandler(fragment, 1)
        )
    }
}
