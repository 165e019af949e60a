package app.player.panel

import android.view.View

/**
 * A column of the speed panel: sets the playback speed [index] names (0.5, 0.75, 1, 1.25, 1.5, 2,
 * and 3 times for any other index), the values the panel highlights.
 */
internal class OptionClickListener(private val fragment: PlayerOptionsFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val speed = when (index) {
            0 -> 0.5
            1 -> 0.75
            2 -> 1.0
            3 -> 1.25
            4 -> 1.5
            5 -> 2.0
            else -> 3.0
        }
        fragment.viewModel.setSpeed(speed)
    }
}

/**
 * A column of the picture-scale panel: sets the resize mode (an AspectRatioFrameLayout mode) the
 * column shows. As the local panel's ModeClickListener, positions 0 and 2 are swapped: column3
 * (position 0) is FIXED_HEIGHT and column2 (position 2) FIT, the columns the panel highlights
 * (UiCallback kind 9).
 */
internal class PlayerClickListener(private val fragment: PlayerSettingsFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.seekTo(
            when (mode) {
                0 -> 2
                2 -> 0
                else -> mode
            }
        )
    }
}
