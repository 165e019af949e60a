/*
 * A playback clock in nanoseconds that start sets and step advances by the frame time scaled by
 * factor, frozen while paused.
 */
package com.kuaishou.akdanmaku.utils

class DanmakuTimer {

    val currentTimeMs: Long
        get() = currentNanoTime / 1000_000

    private var currentNanoTime: Long = 0
    var lastFrameTime: Long = 0
        private set
    var deltaTimeSeconds: Float = 0f
    var factor: Float = 1f
    var paused: Boolean = true

    fun start(timeMs: Long = currentTimeMs, factor: Float = this.factor) {
        paused = false
        currentNanoTime = timeMs * 1_000_000
        this.factor = factor
        lastFrameTime = systemTime
    }

    /**
     * A given deltaTimeSeconds replaces the measured gap. With factor 2, a 16 ms frame adds 32 ms,
     * so deltaTimeSeconds becomes 0.032.
     */
    fun step(deltaTimeSeconds: Float? = null) {
        val currentFrame = systemTime
        // Paused steps still update lastFrameTime, so the paused gap is never added later.
        val frameDelta = if (paused) {
            0L
        } else deltaTimeSeconds?.let {
            (it * 1_000_000_000).toLong()
        } ?: (currentFrame - lastFrameTime)
        val scaledDelta = (frameDelta * factor).toLong()
        currentNanoTime += scaledDelta
        this.deltaTimeSeconds = scaledDelta / 1_000_000_000f
        lastFrameTime = currentFrame
    }

    companion object {

        private val systemTime get() = System.nanoTime()
    }
}
