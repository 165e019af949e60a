// Stand-in for AkDanmaku's player (com.kuaishou.akdanmaku.ui), which no registry serves; it is not
// the real renderer, only enough for the app's player to run with danmaku on screen. It keeps the
// items on a timeline (updateData adds a page, send adds one item, clear empties it), follows the
// video with its own clock (utils/DanmakuTimer, first commit: start/pause/seekTo/updatePlaySpeed)
// and draws the items due now into a bound DanmakuView: scrolling ones from right to left in free
// rows, top and bottom ones centred for a while. Each item's text is drawn once into a bitmap from
// cache/DrawingCachePool (first commit) and given back when it leaves the screen.
package com.kuaishou.akdanmaku.ui

import android.graphics.Canvas
import com.kuaishou.akdanmaku.DanmakuConfig
import com.kuaishou.akdanmaku.cache.DrawingCache
import com.kuaishou.akdanmaku.cache.DrawingCachePool
import com.kuaishou.akdanmaku.data.DanmakuItem
import com.kuaishou.akdanmaku.data.DanmakuItemData
import com.kuaishou.akdanmaku.render.DanmakuRenderer
import com.kuaishou.akdanmaku.utils.DanmakuTimer

class DanmakuPlayer(private val renderer: DanmakuRenderer) {

    private val timer = DanmakuTimer()
    private val cachePool = DrawingCachePool(8 * 1024 * 1024)
    /** All items, ordered by time. */
    private val items = ArrayList<DanmakuItem>()
    private val ids = HashSet<Long>()
    /** Items placed on screen now. */
    private val shown = ArrayList<DanmakuItem>()
    private var view: DanmakuView? = null
    private var lastFrameTimeMs = -1L

    var config = DanmakuConfig()
        private set

    val isPlaying: Boolean get() = !timer.paused

    /** The danmaku clock, in ms of the video's timeline. */
    val currentTimeMs: Long get() = timer.currentTimeMs

    fun bindView(view: DanmakuView) {
        this.view?.player = null
        view.player = this
        this.view = view
        view.invalidate()
    }

    /** Runs the clock from where it stands with [config]. */
    fun start(config: DanmakuConfig = this.config) {
        this.config = config
        if (timer.paused) {
            timer.start(timer.currentTimeMs, timer.factor)
        }
        view?.postInvalidateOnAnimation()
    }

    fun pause() {
        timer.step()
        timer.paused = true
    }

    /** Stops the clock at 0 and takes everything off the screen; the items stay. */
    fun stop() {
        timer.paused = true
        timer.start(0L, timer.factor)
        timer.paused = true
        takeAllOffScreen()
        view?.invalidate()
    }

    /** Removes every item. */
    fun clear() {
        takeAllOffScreen()
        items.clear()
        ids.clear()
        view?.invalidate()
    }

    fun seekTo(timeMs: Long) {
        val paused = timer.paused
        timer.start(timeMs, timer.factor)
        timer.paused = paused
        takeAllOffScreen()
        view?.invalidate()
    }

    /** Adds a page of items to the timeline; items already there (same id) are kept once. */
    fun updateData(data: List<DanmakuItemData>) {
        for (itemData in data) {
            if (ids.add(itemData.danmakuId)) {
                insert(DanmakuItem(itemData))
            }
        }
        view?.invalidate()
    }

    fun obtainItem(data: DanmakuItemData): DanmakuItem = DanmakuItem(data)

    /** Adds one item (such as one the user has just sent) to the timeline. */
    fun send(item: DanmakuItem) {
        ids.add(item.data.danmakuId)
        insert(item)
        view?.invalidate()
    }

    fun updateConfig(config: DanmakuConfig) {
        this.config = config
        // Sizes may change, so every picture is drawn again.
        takeAllOffScreen()
        view?.invalidate()
    }

    fun updatePlaySpeed(speed: Float) {
        timer.step()
        timer.factor = speed
    }

    fun release() {
        clear()
        cachePool.clear()
        view?.player = null
        view = null
    }

    private fun insert(item: DanmakuItem) {
        var index = items.binarySearchBy(item.position) { it.position }
        if (index < 0) index = -index - 1
        items.add(index, item)
    }

    private fun takeAllOffScreen() {
        shown.forEach { takeOffScreen(it) }
        shown.clear()
        lastFrameTimeMs = -1L
    }

    private fun takeOffScreen(item: DanmakuItem) {
        item.row = -1
        val cache = item.cache ?: return
        item.cache = null
        if (!cachePool.release(cache)) {
            cache.destroy()
        }
    }

    private fun durationOf(item: DanmakuItem) =
        if (item.data.mode == DanmakuItemData.MODE_SCROLL) config.scrollDurationMs else config.topBottomDurationMs

    internal fun drawFrame(canvas: Canvas, width: Int, height: Int, density: Float) {
        timer.step()
        val now = timer.currentTimeMs
        if (width <= 0 || height <= 0) return
        // Items whose time is over leave the screen.
        val iterator = shown.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (now < item.position || now >= item.position + durationOf(item)) {
                takeOffScreen(item)
                iterator.remove()
            }
        }
        // Items that became due since the last frame (or, after a jump, those still on screen
        // now) are placed.
        val from = if (lastFrameTimeMs in 0..now) lastFrameTimeMs else now - config.scrollDurationMs
        var index = items.binarySearchBy(from) { it.position }
        if (index < 0) index = -index - 1
        while (index < items.size && items[index].position <= now) {
            val item = items[index++]
            if (item.row < 0 && now < item.position + durationOf(item)) {
                place(item, now, width, height, density)
            }
        }
        lastFrameTimeMs = now
        for (item in shown) {
            val bitmap = item.cache?.get() ?: continue
            val progress = (now - item.position).toFloat() / durationOf(item)
            val x = if (item.data.mode == DanmakuItemData.MODE_SCROLL) {
                width - progress * (width + item.width)
            } else {
                (width - item.width) / 2f
            }
            val y = if (item.data.mode == DanmakuItemData.MODE_BOTTOM) {
                height - (item.row + 1) * item.height.toFloat()
            } else {
                item.row * item.height.toFloat()
            }
            canvas.drawBitmap(bitmap, x, y, null)
        }
    }

    /** Finds a free row for [item] and draws its picture; an item with no free row is skipped. */
    private fun place(item: DanmakuItem, now: Long, width: Int, height: Int, density: Float) {
        val size = renderer.measure(item, config, density)
        item.width = (size ushr 32).toInt()
        item.height = (size and 0xFFFFFFFFL).toInt()
        if (item.height <= 0) return
        val rows = height / item.height
        val scrolling = item.data.mode == DanmakuItemData.MODE_SCROLL
        val row = (0 until rows).firstOrNull { row ->
            shown.none { other ->
                other.row == row && other.data.mode == item.data.mode && (!scrolling ||
                    // A scrolling row is free once the last item in it has fully come in.
                    width - (now - other.position).toFloat() / durationOf(other) * (width + other.width) + other.width > width)
            }
        } ?: return
        val cache = cachePool.acquire(item.width, item.height) ?: DrawingCache()
        cache.build(item.width, item.height)
        cache.erase()
        renderer.draw(item, cache.canvas, config, density)
        item.cache = cache
        item.row = row
        shown.add(item)
    }
}
