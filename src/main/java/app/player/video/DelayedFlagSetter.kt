/*
 * Suspends for one second, then sends true into the given scene's signal channel.
 */
package app.player.video

import kotlinx.coroutines.delay
import top.calmetra.talnotia.scene.video.LocalPlayerScene

// 延迟标志位设置器 - 延迟1秒后向场景的通道发送 true
class DelayedFlagSetter(private val scene: LocalPlayerScene) {
    suspend operator fun invoke() {
        delay(1000L)
        scene.signalChannel.send(true)
    }
}
