package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import app.download2.RequestRunner

/** sp to whole pixels in the context's font scale (fractions are dropped). */
fun Context.sp(sp: Int): Int = (sp * resources.displayMetrics.scaledDensity).toInt()

/** dp to whole pixels (fractions are dropped). */
fun Context.dp(dp: Int): Int = RequestRunner.dpToPx(this, dp)

fun View.dp(dp: Int): Int = RequestRunner.dpToPx(this, dp)

@JvmName("dpOf")
fun dp(context: Context, dp: Int): Int = RequestRunner.dpToPx(context, dp)

fun Context.dpToPx(dp: Int): Int = RequestRunner.dpToPx(this, dp)

fun View.dpToPx(dp: Int): Int = RequestRunner.dpToPx(this, dp)

fun Context.dpToPxInt(dp: Int): Int = RequestRunner.dpToPx(this, dp)

fun Context.dip(dp: Int): Int = RequestRunner.dpToPx(this, dp)

fun View.dip(dp: Int): Int = RequestRunner.dpToPx(this, dp)

@JvmName("dipOf")
fun dip(context: Context, dp: Int): Int = RequestRunner.dpToPx(context, dp)

/** A ripple of rippleColor over a shape with corners of radiusDp (system density). */
fun rippleDrawable(rippleColor: Int, radiusDp: Int): RippleDrawable =
    rippleDrawable(rippleColor, 0, (radiusDp * Resources.getSystem().displayMetrics.density).toInt())

/** A ripple of rippleColor over a solid backgroundColor shape with corners of radiusPx. */
fun rippleDrawable(rippleColor: Int, backgroundColor: Int, radiusPx: Int): RippleDrawable {
    val content = GradientDrawable().apply {
        cornerRadius = radiusPx.toFloat()
        setColor(backgroundColor)
    }
    val mask = GradientDrawable().apply {
        cornerRadius = radiusPx.toFloat()
        setColor(0xFFFFFFFF.toInt())
    }
    return RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask)
}

/** content with a ripple of rippleColor on top, bounded by content itself. */
fun wrapDrawable(rippleColor: Int, content: Drawable): RippleDrawable =
    RippleDrawable(ColorStateList.valueOf(rippleColor), content, null)

@JvmName("dpOfView")
fun dp(view: View, dp: Int): Int = RequestRunner.dpToPx(view, dp)

@JvmName("dpToPxOfView")
fun dpToPx(view: View, dp: Int): Int = RequestRunner.dpToPx(view, dp)

@JvmName("dpToPxOfContext")
fun dpToPx(context: Context, dp: Int): Int = RequestRunner.dpToPx(context, dp)
