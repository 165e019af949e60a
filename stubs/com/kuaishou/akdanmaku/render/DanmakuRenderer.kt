// Stand-in for AkDanmaku's renderer type (com.kuaishou.akdanmaku.render), which no registry serves:
// measures a danmaku's text and draws it at the canvas origin.
package com.kuaishou.akdanmaku.render

import android.graphics.Canvas
import com.kuaishou.akdanmaku.DanmakuConfig
import com.kuaishou.akdanmaku.data.DanmakuItem

interface DanmakuRenderer {
    /** Returns the item's size in px as (width shl 32) or height. */
    fun measure(item: DanmakuItem, config: DanmakuConfig, density: Float): Long

    fun draw(item: DanmakuItem, canvas: Canvas, config: DanmakuConfig, density: Float)
}
