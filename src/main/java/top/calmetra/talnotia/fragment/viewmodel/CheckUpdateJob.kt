package top.calmetra.talnotia.fragment.viewmodel

import app.fragment.collectors.Success
import app.net2.PageRepository
import app.network.model.DataResponse
import kotlinx.coroutines.CoroutineScope
import app.network.model.Success as ResponseSuccess

/**
 * The settings' update check: asks the server for the latest version (app/last_version) and
 * hands it to versionState, whose collector compares its code with the app's. A refused or
 * failed request leaves the state as it is.
 */
class CheckUpdateJob(private val viewModel: SettingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = PageRepository.getPagesCached().fetchAppVersion("android")
        if (result is ResponseSuccess) {
            viewModel.versionState.emit(Success((result.data as DataResponse<*>).data))
        }
    }
}
