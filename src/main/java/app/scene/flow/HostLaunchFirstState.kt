/*
 * A suspend block, handed a CoroutineScope it does not use, that collects the owner fragment's
 * view model pageState through a HostStateDispatcher.
 */
package app.scene.flow

import app.download2.collectState
import kotlinx.coroutines.CoroutineScope

class HostLaunchFirstState(private val owner: BindingFragment<*>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        // Index 0 routes pageState values to owner.onEventHandled, not onEventReceived.
        owner.viewModel.pageState.collectState(action = HostStateDispatcher(owner, 0))
    }
}
