package app.drawable

import android.graphics.drawable.RippleDrawable
import app.viewmodel.ViewModelScopes

/** The rounded ripple backgrounds of the player panels' options. */
object BackgroundFactory {
    /** A ripple of [rippleColor] over a [backgroundColor] shape with corners of [radiusPx]. */
    @JvmStatic
    fun getRoundedThemedColorBackground(rippleColor: Int, backgroundColor: Int, radiusPx: Int): RippleDrawable =
        ViewModelScopes.createRippleBackground(rippleColor, backgroundColor, radiusPx)
}
