package app.shape

import android.graphics.drawable.GradientDrawable

/** A rectangle filled with [color], with a [strokeWidth] px border of the same colour (0: none) and corners of [radiusPx]. */
fun roundedDrawable(color: Int, strokeWidth: Int, radiusPx: Int): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(color)
    if (strokeWidth > 0) setStroke(strokeWidth, color)
    cornerRadius = radiusPx.toFloat()
}
