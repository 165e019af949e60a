package app.fragment

import app.di.FlowViewModel
import app.ext.collectState
import app.ktx.mainViewModel
import kotlinx.coroutines.CoroutineScope

class ObserveSearchJob(
    private val owner: ProfileFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the scope is cancelled; only success states reach ProfileStateHandler
        // with mode 1.
        owner.mainViewModel.userState.collectState(onSuccess = ProfileStateHandler(owner, 1))
    }
}

// The host activity's view model as this job names it; userState is its keyboard (IME) insets
// state, whose Success sets the page's bottom margin so the input stays above the keyboard
// (ProfileFragment.onResume resets it).
private val ProfileFragment.mainViewModel get() = mainViewModel()
private val FlowViewModel.userState get() = updateState
private typealias ProfileStateHandler = ProfileResultHandler
