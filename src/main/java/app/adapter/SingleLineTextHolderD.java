/*
 * Holder for FilterAdapter rows that stores the SingleLineTextView passed as its itemView, so
 * binding code reads it without casting.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import top.calmetra.talnotia.widget.SingleLineTextView;

public final class SingleLineTextHolderD extends RecyclerView.ViewHolder {
    public final SingleLineTextView textView;

    public SingleLineTextHolderD(SingleLineTextView singleLineTextView) {
        super(singleLineTextView);
        this.textView = singleLineTextView;
    }
}
