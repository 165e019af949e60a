package app.scene.flow

import kotlinx.coroutines.CoroutineScope

class HostCollectFirstFlow(private val owner: BindingFragment<*>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        // Suspends while collecting; every title value goes to owner.onStateChanged.
        owner.viewModel.titleState.flow.collect { owner.onStateChanged(it) }
    }
}
