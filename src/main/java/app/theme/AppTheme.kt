package app.theme

import android.graphics.drawable.RippleDrawable
import app.drawable.BackgroundFactory
import app.ui.ripple.RippleFactory

/**
 * The local player panels' backgrounds under the name they use: the rounded ripple of a selected
 * option (BackgroundFactory) and the icon's ripple (RippleFactory), as the online panels draw them.
 */
object AppTheme {
    /** A ripple of [rippleColor] over a [backgroundColor] shape with corners of [radiusPx]. */
    @JvmStatic
    fun createRoundedDrawable(rippleColor: Int, backgroundColor: Int, radiusPx: Int): RippleDrawable =
        BackgroundFactory.getRoundedThemedColorBackground(rippleColor, backgroundColor, radiusPx)

    /** A ripple of [color] with corners of [radiusDp]. */
    @JvmStatic
    fun createRippleDrawable(color: Int, radiusDp: Int): RippleDrawable = RippleFactory.createRipple(color, radiusDp)
}
