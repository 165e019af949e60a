package app.player.jobs

/**
 * The danmaku input sheet's colour grid: kind 1 is its select listener, which takes the colour
 * ("#rrggbb") picked in the grid as the colour the danmaku is sent in.
 */
class InsetsHandler(private val fragment: ColorPickerFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> fragment.selectedColor = value as String
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
