package localplayer

import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.graphics.Insets
import androidx.core.util.Consumer
import androidx.activity.ComponentActivity
import app.player.video.PlayerViewModel
import app.player.video.SceneFlowCollector
import app.player.video.collectRangeMax
import app.player.video.observeEpisodeGroups
import app.player.video.observeEpisodeIndexes
import app.player.video.observeFullscreen
import app.player.video.observePathState
import app.player.video.observePlayUrlState
import app.player.video.observePlaybackSpeed
import app.player.video.observeScheme
import app.player.video.observeTaskList
import app.player.video.observeTitleState
import app.player.video.observeTotalSizeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import top.calmetra.talnotia.scene.video.LocalPlayerScene
import kotlin.coroutines.Continuation

// The local player scene's collectors (initData and onStartObserving). Each one joins one flow of
// the scene's view models to the screen through app.player.video.SceneFlowCollector; the names
// are the scene's labels, the comment says what each one collects. The continuation argument of
// the scene's calls is unused.

/** The video's title. */
class VideoInfoCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeTitleState(scene)
}

/** The downloaded episodes into the grid. */
class EpisodeListCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeTaskList(scene)
}

/** The file of the chosen episode into the player. */
class CurrentEpisodeCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observePathState(scene)
}

/** Whether there is a previous episode. */
class PreviousEpisodeCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        scene.getDownloadViewModel().hasPrevious.collect(SceneFlowCollector(scene, 1))
}

/** Whether there is a next episode. */
class NextEpisodeCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        scene.getDownloadViewModel().hasNext.collect(SceneFlowCollector(scene, 2))
}

/** The play and pause buttons' requests into the play state. */
class PlayingCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        scene.getDownloadViewModel().playRequests.collect { scene.getPlaybackViewModel().setPlaying(it) }
}

/** The playback speed into the player. */
class SpeedCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observePlaybackSpeed(scene)
}

/** The picture-scale panel open or closed. */
class ScaleCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeScheme(scene)
}

/** Picture-in-picture entered or left, as the activity reports it. */
class PipModeCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = scene.requireActivity() as ComponentActivity
        callbackFlow {
            trySend(activity.isInPictureInPictureMode)
            val listener = Consumer<PictureInPictureModeChangedInfo> { trySend(it.isInPictureInPictureMode) }
            activity.addOnPictureInPictureModeChangedListener(listener)
            awaitClose { activity.removeOnPictureInPictureModeChangedListener(listener) }
        }.collect(SceneFlowCollector(scene, 3))
    }
}

/** The loading indicator. */
class LoadingCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        scene.getPlaybackViewModel().loadingFlow.collect(SceneFlowCollector(scene, 4))
}

/** The video's cover. */
class ErrorCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observePlayUrlState(scene)
}

/** The episode panel open or closed. */
class ControlsCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeEpisodeGroups(scene)
}

/** The downloaded size of the video. */
class BrightnessCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeTotalSizeState(scene)
}

/** The sound on or off. */
class VolumeCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        scene.getPlaybackViewModel().mutedFlow.collect(SceneFlowCollector(scene, 5))
}

/** Fullscreen (landscape) or portrait. */
class OrientationCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeFullscreen(scene)
}

/** The speed panel open or closed. */
class ThemeEventCollector(private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeEpisodeIndexes(scene)
}

/**
 * Applies the status-bar insets, again at each switch between fullscreen and portrait (the scene
 * draws behind the system bars).
 */
class InsetsApplyJob(private val insets: Insets, private val scene: LocalPlayerScene, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectRangeMax(insets, scene)
}

/** Reads the episode list again after a download completed (Aria's onTaskComplete). */
class ReloadLocalVideoJob(private val viewModel: PlayerViewModel, private val videoId: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.videoId == videoId) {
            viewModel.refresh()
        }
    }
}
