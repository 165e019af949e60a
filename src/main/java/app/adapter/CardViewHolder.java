/*
 * Wraps a CardBinding so MultiTypeAdapter's card mode can reach its child views when binding and
 * recycling.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final CardBinding binding;

    public CardViewHolder(CardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
