package app.scene.flow

import app.state.UiState

class HostStateDispatcher(private val owner: BindingFragment<*>, private val index: Int) :
    Function1<UiState, Unit> {

    /**
     * Index 0 goes to onEventHandled; every other index to onEventReceived.
     */
    override fun invoke(state: UiState) = when (index) {
        0 -> owner.onEventHandled(state)
        else -> owner.onEventReceived(state)
    }
}
