// Stand-in for AkDanmaku's on-screen item (com.kuaishou.akdanmaku.data), which no registry serves:
// an item's data with where the player has placed it and the text picture drawn for it.
package com.kuaishou.akdanmaku.data

import com.kuaishou.akdanmaku.cache.DrawingCache

class DanmakuItem(val data: DanmakuItemData) {
    /** Time on the timeline, in ms. */
    val position: Long get() = data.position

    internal var width = 0
    internal var height = 0
    /** Row on screen, or -1 while not placed. */
    internal var row = -1
    internal var cache: DrawingCache? = null
}
