/*
 * Hands the speed view model's videoListOption to RequestRunner.collectEach with
 * ToggleOptionLambda index 3, the branch that adds, shows or hides the video list panel.
 */
package app.player.jobs

import app.download2.RequestRunner
import top.calmetra.talnotia.player.PlayerScene

class VideoListOptionCollector(private val scene: PlayerScene) {
    suspend fun collectFlow() {
        RequestRunner.collectEach(PlayerScene.getSpeedViewModel(scene).videoListOption, action = ToggleOptionLambda(scene, 3))
    }
}
