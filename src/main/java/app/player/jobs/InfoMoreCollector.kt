/*
 * Hands the settings view model's infoMore value to RequestRunner.collectEach with
 * ToggleOptionLambda index 5, the branch that shows or hides the more-info panel.
 */
package app.player.jobs

import app.download2.RequestRunner
import top.calmetra.talnotia.player.PlayerScene

class InfoMoreCollector(private val scene: PlayerScene) {
    suspend fun collectFlow() {
        RequestRunner.collectEach(scene.getSettingsViewModel().infoMore, action = ToggleOptionLambda(scene, 5))
    }
}
