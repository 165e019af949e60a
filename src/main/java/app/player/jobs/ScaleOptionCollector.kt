/*
 * Hands the speed view model's scaleOption to RequestRunner.collectEach with ToggleOptionLambda
 * index 1, the branch that adds, shows or hides the scale panel.
 */
package app.player.jobs

import app.download2.RequestRunner
import top.calmetra.talnotia.player.PlayerScene

class ScaleOptionCollector(private val scene: PlayerScene) {
    suspend fun collectFlow() {
        RequestRunner.collectEach(PlayerScene.getSpeedViewModel(scene).scaleOption, action = ToggleOptionLambda(scene, 1))
    }
}
