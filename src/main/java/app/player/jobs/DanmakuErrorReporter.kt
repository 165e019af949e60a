/*
 * Reports a caught throwable through the one branch that mode selects: mode 1 hands it to
 * handleFailure with watchCounterState, and every other value emits a text message on
 * model.eventChannel.
 */
package app.player.jobs

import app.jni.handleFailure
import top.calmetra.talnotia.player.VideoViewModel

// Shared catch handler; mode selects which failure is reported.
suspend fun DanmakuErrorReporter(model: VideoViewModel, mode: Int, throwable: Throwable) {
    when (mode) {
        0 -> {
            model.eventChannel.emit("弹幕发送发生错误" + throwable)
        }

        1 -> {
            handleFailure(throwable, model.watchCounterState)
        }

        2 -> {
            model.eventChannel.emit("加载视频信息，发生错误" + throwable)
        }

        3 -> {
            model.eventChannel.emit("弹幕加载出现问题: ${throwable.message}")
            // Only mode 3 also clears idState after reporting.
            model.idState.value = emptyList()
        }

        else -> {
            model.eventChannel.emit("同步历史失败: ${throwable.message}")
        }
    }
}
