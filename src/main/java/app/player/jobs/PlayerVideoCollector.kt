/*
 * Passes each video data item from the video model to the controller's player through setVideo.
 */
package app.player.jobs

import top.calmetra.talnotia.player.PlayerScene

/**
 * Collect video data.
 */

suspend fun PlayerScene.PlayerVideoCollector() = videoViewModel.run {
    videoDataFlow.collect { videoData ->
        playerController.value.player.setVideo(videoData)
    }
}
