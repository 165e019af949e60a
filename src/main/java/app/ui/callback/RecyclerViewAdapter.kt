package app.ui.callback

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The lists' adapter base: a ListAdapter whose items are diffed by diffCallback; getItem is open
 * to the listeners that read an item by position.
 */
abstract class RecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    public override fun getItem(position: Int): T = super.getItem(position)

    /** The list the adapter shows now (ListAdapter's current list). */
    fun getItems(): List<T> = currentList

    /** Shows [items] in place of the current list (the avatar grid's list, ProfileEventHandler kind 1). */
    fun updateItems(items: List<T>) = submitList(items)

    /** The list shown now, as the avatar grid's remover reads it. */
    fun currentItems(): List<T> = currentList

    /** Drops the item at [index] from the list shown. */
    fun removeItem(index: Int) = submitList(currentList.toMutableList().apply { removeAt(index) })
}
