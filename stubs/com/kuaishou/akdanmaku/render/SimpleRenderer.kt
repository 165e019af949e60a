// Stand-in for AkDanmaku's plain text renderer (com.kuaishou.akdanmaku.render), which no registry
// serves: the text in its colour over a dark outline; a danmaku the user has just sent gets a frame.
package com.kuaishou.akdanmaku.render

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import com.kuaishou.akdanmaku.DanmakuConfig
import com.kuaishou.akdanmaku.data.DanmakuItem
import com.kuaishou.akdanmaku.data.DanmakuItemData

class SimpleRenderer : DanmakuRenderer {
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private fun prepare(item: DanmakuItem, config: DanmakuConfig, density: Float) {
        // The item's text size counts half-dp units, the way the app's 32 gives 16 dp.
        paint.textSize = item.data.textSize * config.scaleTextSize * density / 2f
    }

    override fun measure(item: DanmakuItem, config: DanmakuConfig, density: Float): Long {
        prepare(item, config, density)
        val padding = 4 * density
        val width = (paint.measureText(item.data.content ?: "") + padding * 2).toInt() + 1
        val metrics = paint.fontMetrics
        val height = (metrics.descent - metrics.ascent + padding * 2).toInt() + 1
        return (width.toLong() shl 32) or height.toLong()
    }

    override fun draw(item: DanmakuItem, canvas: Canvas, config: DanmakuConfig, density: Float) {
        prepare(item, config, density)
        val padding = 4 * density
        val text = item.data.content ?: ""
        val baseline = padding - paint.fontMetrics.ascent
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = density
        paint.color = Color.argb(160, 0, 0, 0)
        canvas.drawText(text, padding, baseline, paint)
        paint.style = Paint.Style.FILL
        paint.color = item.data.textColor
        canvas.drawText(text, padding, baseline, paint)
        if (item.data.danmakuStyle and DanmakuItemData.DANMAKU_STYLE_SELF_SEND != 0) {
            paint.style = Paint.Style.STROKE
            paint.color = item.data.textColor
            canvas.drawRect(density, density, item.width - density, item.height - density, paint)
        }
    }
}
