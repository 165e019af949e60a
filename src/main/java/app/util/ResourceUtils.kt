package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Resource look-ups the lists and panels share. */
object ResourceUtils {
    /** The drawable res in context's theme, or null when there is none. */
    @JvmStatic
    fun getDrawable(context: Context, res: Int): Drawable? = ContextCompat.getDrawable(context, res)
}
