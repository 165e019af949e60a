package app.fragment

import app.ext.collectState
import app.ui.StateCallback
import kotlinx.coroutines.CoroutineScope
import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel

class ObserveProfileJob(
    private val owner: ProfileFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profileViewModel: ProfileViewModel = owner.viewModel
        // Failures go to StateCallback mode 6 and successes to ProfileStateHandler mode 2; it
        // suspends until the scope is cancelled.
        profileViewModel.userInfoState.collectState(
            onError = StateCallback(6, owner),
            onSuccess = ProfileResultHandler(owner, 2),
        )
    }
}
