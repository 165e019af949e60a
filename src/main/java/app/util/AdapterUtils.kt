package app.util

import androidx.recyclerview.widget.RecyclerView

/** List helpers of the adapters. */
object AdapterUtils {
    /** Rebinds every row in place (no item is inserted, removed or moved). */
    @JvmStatic
    fun notifyAllChanged(adapter: RecyclerView.Adapter<*>) {
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
