/*
 * Calls updateProgress each time refreshChannel's hasNext returns true, returning on false.
 */
package app.player.video

import top.calmetra.talnotia.scene.video.LocalPlayerScene

suspend fun progressLoopTicker(scene: LocalPlayerScene) {
    while (scene.refreshChannel.hasNext()) {
        scene.updateProgress()
    }
}
