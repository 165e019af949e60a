package app.ui

import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView

/**
 * Font weight of the app's text widgets: 400 regular, 500 medium, 700 bold. Before Android 9
 * there are no weights in between, so 600 and above show bold.
 */
object AppFonts {

    @JvmStatic
    fun setFontWeight(view: TextView, weight: Int) {
        val base = view.typeface ?: Typeface.DEFAULT
        view.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(base, weight, base.isItalic)
        } else {
            Typeface.create(base, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /** Applies android:textFontWeight from the view's XML attributes; 400 when it has none. */
    @JvmStatic
    fun applyFontWeightFromAttributes(view: TextView, attrs: AttributeSet?) {
        val array = view.context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textFontWeight))
        val weight = array.getInt(0, 400)
        array.recycle()
        setFontWeight(view, weight)
    }
}
