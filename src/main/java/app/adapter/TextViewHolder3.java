/*
 * Wraps a SingleLineTextView as a RecyclerView row, keeping the same view in a field for binding
 * code to use.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import top.calmetra.talnotia.widget.SingleLineTextView;

public final class TextViewHolder3 extends RecyclerView.ViewHolder {
    public final SingleLineTextView textView;

    public TextViewHolder3(SingleLineTextView textView) {
        super(textView);
        this.textView = textView;
    }
}
