/*
 * RecyclerView holder that stores the SingleLineTextView passed as its itemView, so binding code
 * reads textView without casting itemView.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import top.calmetra.talnotia.widget.SingleLineTextView;

public final class SingleLineTextHolderA extends RecyclerView.ViewHolder {
    public final SingleLineTextView textView;

    public SingleLineTextHolderA(SingleLineTextView singleLineTextView) {
        super(singleLineTextView);
        this.textView = singleLineTextView;
    }
}
