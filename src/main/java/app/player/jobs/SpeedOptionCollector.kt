/*
 * Hands the speed view model's speedOption to RequestRunner.collectEach with ToggleOptionLambda
 * index 0, the branch that adds, shows or hides the speed panel.
 */
package app.player.jobs

import app.download2.RequestRunner
import top.calmetra.talnotia.player.PlayerScene

class SpeedOptionCollector(private val scene: PlayerScene) {
    suspend fun collectFlow() {
        RequestRunner.collectEach(PlayerScene.getSpeedViewModel(scene).speedOption, action = ToggleOptionLambda(scene, 0))
    }
}
