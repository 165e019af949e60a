package app.scene.flow

import kotlinx.coroutines.CoroutineScope

class HostCollectSecondFlow(private val owner: BindingFragment<*>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        // Suspends while collecting; the span count (loadingState) is not used by this base.
        owner.viewModel.loadingState.flow.collect { }
    }
}
