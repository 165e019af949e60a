package app.scene.flow

import kotlinx.coroutines.CoroutineScope

class HostCollectSecondFlow(private val owner: BindingFragment) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        // Suspends while collecting; every loading value goes to owner.onEvent.
        owner.viewModel.loadingState.flow.collect { owner.onEvent(it) }
    }
}
