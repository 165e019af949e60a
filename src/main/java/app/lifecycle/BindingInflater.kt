package app.lifecycle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates the view binding of a scene into its container; the base scenes call it when their
 * view is made.
 */
interface BindingInflater<T : ViewBinding> {
    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
