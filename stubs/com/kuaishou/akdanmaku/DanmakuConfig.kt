// Stand-in for AkDanmaku's display settings (com.kuaishou.akdanmaku), which no registry serves.
// The app copies it with new values from its danmaku settings (stored as hundredths: 150 is 1.5)
// and hands it to DanmakuPlayer.start / updateConfig. Each value scales a base: scrollDuration the
// time a scrolling danmaku takes to cross the screen (8 s), topBottomDuration the time a top or
// bottom one stays (4 s), scaleTextSize the text size.
package com.kuaishou.akdanmaku

data class DanmakuConfig(
    val scrollDuration: Float = 1f,
    val topBottomDuration: Float = 1f,
    val scaleTextSize: Float = 1f,
) {
    val scrollDurationMs: Long get() = (BASE_SCROLL_MS * scrollDuration).toLong().coerceAtLeast(1L)
    val topBottomDurationMs: Long get() = (BASE_TOP_BOTTOM_MS * topBottomDuration).toLong().coerceAtLeast(1L)

    companion object {
        const val BASE_SCROLL_MS = 8000L
        const val BASE_TOP_BOTTOM_MS = 4000L
    }
}
