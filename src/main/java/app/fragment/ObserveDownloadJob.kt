package app.fragment

import app.ext.collectState
import kotlinx.coroutines.CoroutineScope

class ObserveDownloadJob(
    private val owner: SettingFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only success states are handled; each version result goes to UpdateCheckHandler mode 0.
        owner.settingViewModel.versionState.collectState(onSuccess = UpdateCheckHandler(owner, 0))
    }
}
