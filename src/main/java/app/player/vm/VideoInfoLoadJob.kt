package app.player.vm

import kotlinx.coroutines.CoroutineScope
import top.calmetra.talnotia.player.scene.viewmodel.VideoInfoViewModel

/** The info tab's load for video [videoId] (VideoInfoFragment launches it on IO): related videos and the banner. */
class VideoInfoLoadJob(private val videoId: Int, private val model: VideoInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.load(videoId)
    }
}
