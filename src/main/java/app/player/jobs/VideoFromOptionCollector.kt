/*
 * Hands the speed view model's videoFromOption to RequestRunner.collectEach with
 * ToggleOptionLambda index 2, the branch that adds, shows or hides the video source panel.
 */
package app.player.jobs

import app.download2.RequestRunner
import top.calmetra.talnotia.player.PlayerScene

class VideoFromOptionCollector(private val scene: PlayerScene) {
    suspend fun collectFlow() {
        RequestRunner.collectEach(PlayerScene.getSpeedViewModel(scene).videoFromOption, action = ToggleOptionLambda(scene, 2))
    }
}
