/*
 * Drives one of five animated properties from a ValueAnimator, chosen by the type number given at
 * construction. Types 0 to 3 each cast target to a fixed class, and any other number treats it as
 * a CircleIndicator. The number and the target must match, since each cast is unchecked and a
 * wrong pair throws ClassCastException on the first frame.
 */
package app.ui.callback

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.ui.DefaultTimeBar
import app.anim.Interpolation
import app.drawer.DrawerScrim
import app.graphics.ColorAlpha
import app.textfield.DropdownIconDelegate
import app.ui.CircleIndicator

class AnimatorUpdateDispatcher(
    @JvmField val type: Int,
    @JvmField val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val that = target as DefaultTimeBar
                // Here and in branches 2, 3 and the default, animatedValue must be a Float, so the
                // animator has to be built from float values.
                that.F = animation.animatedValue as Float
                that.invalidate(that.a)
            }
            1 -> {
                val that = target as DrawerLayout
                // This branch uses animatedFraction rather than animatedValue, so it follows the
                // animator's interpolated progress whatever values the animator was given.
                val fraction = animation.animatedFraction
                // Fade the scrim alpha towards zero while keeping its color
                that.d = ColorAlpha.withAlpha(
                    -1728053248,
                    Interpolation.lerp(DrawerScrim.DEFAULT_ALPHA, 0, fraction)
                )
                that.invalidate()
            }
            2 -> {
                val that = target as DropdownIconDelegate
                that.endIconView.alpha = animation.animatedValue as Float
            }
            3 -> {
                val that = target as View
                that.alpha = animation.animatedValue as Float
            }
            else -> {
                val that = target as CircleIndicator
                that.radius = animation.animatedValue as Float
                that.invalidate()
            }
        }
    }
}
