/*
 * Collects the profile view model's avatarState through collectState with only a success handler,
 * a kind 0 ProfileResultHandler, which loads each value as the avatar URL.
 */
package app.fragment

import app.ext.collectState
import kotlinx.coroutines.CoroutineScope

class ObserveProfileStateSuspend(
    val owner: ProfileFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.viewModel.avatarState
        val onSuccess = ProfileResultHandler(owner, 0)
        state.collectState(onSuccess = onSuccess)
    }
}
