// Stand-in for AkDanmaku's typed renderer (com.kuaishou.akdanmaku.render), which no registry
// serves: hands each danmaku to the renderer registered for its danmakuStyle, or to the default
// renderer (the app makes it with the player scene's renderer alone).
package com.kuaishou.akdanmaku.render

import android.graphics.Canvas
import com.kuaishou.akdanmaku.DanmakuConfig
import com.kuaishou.akdanmaku.data.DanmakuItem

class TypedDanmakuRenderer(
    private val defaultRenderer: DanmakuRenderer,
    vararg renderers: Pair<Int, DanmakuRenderer>,
) : DanmakuRenderer {
    private val byStyle = renderers.toMap()

    private fun rendererFor(item: DanmakuItem) = byStyle[item.data.danmakuStyle] ?: defaultRenderer

    override fun measure(item: DanmakuItem, config: DanmakuConfig, density: Float): Long =
        rendererFor(item).measure(item, config, density)

    override fun draw(item: DanmakuItem, canvas: Canvas, config: DanmakuConfig, density: Float) {
        rendererFor(item).draw(item, canvas, config, density)
    }
}
