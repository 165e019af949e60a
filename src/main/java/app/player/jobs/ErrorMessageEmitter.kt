package app.player.jobs

import top.calmetra.talnotia.player.VideoViewModel

/**
 * Emit the error message for a failed video parse (0) or a failed link update (any other index).
 */

suspend fun VideoViewModel.ErrorMessageEmitter(index: Int) = snackbarMessageFlow.emit(
    when (index) {
        // Index 0 picks the first message; every other index, negatives included, picks the
        // second.
        0 -> "解析视频出现问题"
        else -> "更新视频链接出现问题"
    }
)
