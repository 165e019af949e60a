/*
 * RecyclerView holder that keeps the ResultItemView passed as its itemView in a typed field, so
 * adapters can bind it directly.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ResultItemView;

public final class CardHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final ResultItemView view;

    public CardHolder(ResultItemView resultItemView) {
        super(resultItemView);
        this.view = resultItemView;
    }
}
