package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Makes the view binding of a scene; the base scenes call it from their onCreateView.
 */
interface BindingFactory<T : ViewBinding> {
    fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T?
}
