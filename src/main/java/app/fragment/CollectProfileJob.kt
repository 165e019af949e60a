/*
 * Collects the profile view model's messages flow into StateCollector(29, owner). The call
 * suspends until the launching scope is cancelled or the flow completes.
 */
package app.fragment

import app.flow.StateCollector
import kotlinx.coroutines.CoroutineScope
import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel

class CollectProfileJob(
    private val owner: ProfileFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profileViewModel: ProfileViewModel = owner.viewModel
        profileViewModel.messages.collect(StateCollector(29, owner))
    }
}
