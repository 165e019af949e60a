package app.player.jobs

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The danmaku input sheet's handlers. Kind 0 follows the player's fullscreen flag
 * (PlayerViewModel.buffering, shared with the player scene, whose PlayerEventCollector kind 18
 * turns the screen to landscape and closes the side sheets): when the player goes fullscreen the
 * sheet, opened from the portrait tab row, is hidden as after a send (PanelClickListener). Kind 1
 * is the colour grid's select listener, which takes the colour ("#rrggbb") picked in the grid as
 * the colour the danmaku is sent in.
 */
class InsetsHandler(private val fragment: ColorPickerFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value as Boolean) {
                fragment.behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            1 -> fragment.selectedColor = value as String
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
