package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/** androidx.viewbinding's ViewBindings under the shrunk name its callers use (findChildView = findChildViewById). */
object ViewFinder {
    @JvmStatic
    fun findChildView(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
