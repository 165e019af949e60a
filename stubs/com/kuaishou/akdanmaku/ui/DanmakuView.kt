// Stand-in for AkDanmaku's view (com.kuaishou.akdanmaku.ui), which no registry serves: the
// transparent view a DanmakuPlayer draws into (DanmakuPlayer.bindView); while the player runs it
// redraws on every frame.
package com.kuaishou.akdanmaku.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class DanmakuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    internal var player: DanmakuPlayer? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val player = player ?: return
        player.drawFrame(canvas, width, height, resources.displayMetrics.density)
        if (player.isPlaying) {
            postInvalidateOnAnimation()
        }
    }
}
