/*
 * Holds the ResultItemView that is also the row's item view, so binding code reaches the card
 * through one typed field.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ResultItemView;

public final class CardViewHolder2 extends RecyclerView.ViewHolder {
    public final ResultItemView cardView;

    public CardViewHolder2(ResultItemView resultItemView) {
        super(resultItemView);
        this.cardView = resultItemView;
    }
}
