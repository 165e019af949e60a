/*
 * Holder for OptionAdapter rows that stores the SingleLineTextView passed as its itemView, so
 * binding code reads it without casting.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import top.calmetra.talnotia.widget.SingleLineTextView;

public final class SingleLineTextHolderC extends RecyclerView.ViewHolder {
    public final SingleLineTextView textView;

    public SingleLineTextHolderC(SingleLineTextView singleLineTextView) {
        super(singleLineTextView);
        this.textView = singleLineTextView;
    }
}
