package app.adapter

import app.binding.LocalItemBinding
import app.selection.LoadingHolderBase

/** A row of the local downloads list; its selection check shows only while selecting. */
class LocalItemViewHolder(val binding: LocalItemBinding) : LoadingHolderBase(binding.getRoot()) {
    override fun show() {
        binding.icon.visibility = android.view.View.VISIBLE
    }

    override fun hide() {
        binding.icon.visibility = android.view.View.GONE
    }
}
