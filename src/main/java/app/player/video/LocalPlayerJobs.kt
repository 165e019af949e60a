package app.player.video

import kotlinx.coroutines.CoroutineScope
import top.calmetra.talnotia.scene.video.LocalPlayerScene
import kotlin.coroutines.Continuation

// The local player scene's jobs started in initListeners; the arguments follow the scene's calls
// (the scene and an unused continuation).

/** Refreshes the progress once per signal until the scene's channel is closed. */
class ProgressLoopTicker(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = progressLoopTicker(scene)
}

/** The controls shown or hidden. */
class PlayerStateCollectJob(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeControlsVisible(scene)
}

/** The play state: playing or paused. */
class PlayingCollectJob(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observePlaying(scene)
}

/** The picture scale. */
class QualityCollectJob(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeSelectedIndex(scene)
}
