/*
 * Hands the video view model's progress to RequestRunner.collectEach with ToggleOptionLambda index
 * 8, which writes the tab badge count.
 */
package app.player.jobs

import app.download2.RequestRunner
import top.calmetra.talnotia.player.PlayerScene

class ProgressCollector(private val scene: PlayerScene) {
    suspend fun collectFlow() {
        RequestRunner.collectEach(scene.getVideoViewModel().progress, action = ToggleOptionLambda(scene, 8))
    }
}
