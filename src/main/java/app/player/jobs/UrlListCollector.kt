/*
 * Hands the settings view model's urlList to RequestRunner.collectEach with ToggleOptionLambda
 * index 7, the branch that shows or hides the url list panel.
 */
package app.player.jobs

import app.download2.RequestRunner
import top.calmetra.talnotia.player.PlayerScene

class UrlListCollector(private val scene: PlayerScene) {
    suspend fun collectFlow() {
        RequestRunner.collectEach(scene.getSettingsViewModel().urlList, action = ToggleOptionLambda(scene, 7))
    }
}
