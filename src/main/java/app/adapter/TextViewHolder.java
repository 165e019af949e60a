/*
 * Wraps a single-line text view that is both the item view and the field binding.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import top.calmetra.talnotia.widget.SingleLineTextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final SingleLineTextView binding;

    public TextViewHolder(SingleLineTextView binding) {
        super(binding);
        this.binding = binding;
    }
}
