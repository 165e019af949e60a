package viewtools

import android.view.View
import android.view.ViewGroup

/** Lets go of a view when its scene is destroyed. */
object ViewReleaser {
    /** Takes [view] out of its parent, so the destroyed scene's layout no longer holds it. */
    fun release(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
