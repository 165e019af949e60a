package app.shape

import android.graphics.drawable.RippleDrawable
import app.viewmodel.ViewModelScopes

/** A ripple of [rippleColor] over a [backgroundColor] rectangle (0: transparent) with corners of [radiusPx], as the app's other (ripple, background, radius) helpers. */
fun roundedDrawable(rippleColor: Int, backgroundColor: Int, radiusPx: Int): RippleDrawable =
    ViewModelScopes.createRippleBackground(rippleColor, backgroundColor, radiusPx)
