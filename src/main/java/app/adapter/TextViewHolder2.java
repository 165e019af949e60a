/*
 * Same shape as TextViewHolder: the single-line text view is the whole item and is kept as
 * binding.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import top.calmetra.talnotia.widget.SingleLineTextView;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {
    public final SingleLineTextView binding;

    public TextViewHolder2(SingleLineTextView binding) {
        super(binding);
        this.binding = binding;
    }
}
