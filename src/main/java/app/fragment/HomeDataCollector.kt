package app.fragment

import kotlinx.coroutines.CoroutineScope
import app.collect.SceneEventHandler
import app.download2.collectResult

/**
 * Collects the view model state of [ListScene] and hands each value to [SceneEventHandler].
 */
class HomeDataCollector(
    private val owner: ListScene
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only handleEvent is given here; there is no onError handler.
        owner.viewModel.state.collectResult(handleEvent = SceneEventHandler(25, owner))
    }
}

/** The main scene (bottom navigation), whose start-up version check this collects. */
typealias ListScene = MainFragment
