package app.ui.ripple

import android.graphics.drawable.RippleDrawable
import app.viewmodel.ViewModelScopes

/** Ripple backgrounds of the player panels' header icons. */
object RippleFactory {
    /** A transparent background whose [color] ripple has corners of [radiusDp]. */
    @JvmStatic
    fun createRipple(color: Int, radiusDp: Int): RippleDrawable = ViewModelScopes.createRoundedBackground(color, radiusDp)
}
