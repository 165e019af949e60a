/*
 * Holder for the recent video layout; keeps the binding so onBindViewHolder can reach the image
 * and text.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecentVideoItemBinding;

public final class ViewHolder extends RecyclerView.ViewHolder {
    public final RecentVideoItemBinding binding;

    public ViewHolder(RecentVideoItemBinding binding) {
        super(binding.rootView());
        this.binding = binding;
    }
}
