package app.image

import android.widget.ImageView
import coil.dispose

/** Image requests of views. */
object ImageUtils {
    /** Cancels the image request going into view, so no image arrives after it is released. */
    @JvmStatic
    fun clear(view: ImageView) = view.dispose()
}
