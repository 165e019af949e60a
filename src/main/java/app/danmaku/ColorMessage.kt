package app.danmaku

/**
 * A danmaku typed in the input sheet: its [text] and colour (a "#rrggbb" string). The scene's
 * FlowDispatcher (mode 3) reads it as DanmakuInput, DanmakuSender as DanmakuModel (colorHex).
 */
data class ColorMessage(val text: String, val color: String) {
    val colorHex: String get() = color
}
