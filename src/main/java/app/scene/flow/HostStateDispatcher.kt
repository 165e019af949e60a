package app.scene.flow

import app.state.UiState

class HostStateDispatcher(private val owner: BindingFragment, private val index: Int) :
    Function1<UiState, Unit> {

    /**
     * Index 0 goes to onSecondState; every other index to onFirstState.
     */
    override fun invoke(state: UiState) = when (index) {
        0 -> owner.onSecondState(state)
        else -> owner.onFirstState(state)
    }
}
