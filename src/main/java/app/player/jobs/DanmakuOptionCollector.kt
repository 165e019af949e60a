/*
 * Hands the speed view model's danmakuOption to RequestRunner.collectEach with ToggleOptionLambda
 * index 4, the branch that adds, shows or hides the danmaku settings panel.
 */
package app.player.jobs

import app.download2.RequestRunner
import top.calmetra.talnotia.player.PlayerScene

class DanmakuOptionCollector(private val scene: PlayerScene) {
    suspend fun collectFlow() {
        RequestRunner.collectEach(PlayerScene.getSpeedViewModel(scene).danmakuOption, action = ToggleOptionLambda(scene, 4))
    }
}
