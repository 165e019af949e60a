package app.fragment

import app.download2.collectState
import kotlinx.coroutines.CoroutineScope

class ObserveProfileStateSuspend(
    val owner: ProfileFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.viewModel.value.avatarState
        // Only the avatar state is observed. Kind 0 loads the emitted url into the avatar view.
        val onSuccess = ProfileResultHandler(owner, 0)
        collectState(state, onSuccess = onSuccess)
    }
}
