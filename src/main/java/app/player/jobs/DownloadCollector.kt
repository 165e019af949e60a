/*
 * Hands the settings view model's download value to RequestRunner.collectEach with
 * ToggleOptionLambda index 6, the branch that shows or hides the download panel.
 */
package app.player.jobs

import app.download2.RequestRunner
import top.calmetra.talnotia.player.PlayerScene

class DownloadCollector(private val scene: PlayerScene) {
    suspend fun collectFlow() {
        RequestRunner.collectEach(scene.getSettingsViewModel().download, action = ToggleOptionLambda(scene, 6))
    }
}
