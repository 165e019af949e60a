/*
 * Waits five seconds, then sets the view model's visible state to false.
 */
package app.player.video

import kotlinx.coroutines.delay

// 延迟操作 - 5秒后将可见状态设为 false
class DelayedHideAction(private val repository: PlayerViewModel3) {
    suspend operator fun invoke() {
        delay(5000L)
        repository.setVisible(false)  // 设置为不可见
    }
}
