/*
 * Keeps the given ResultItemView both as the holder's item view and as a typed field, so callers
 * need not cast itemView.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ResultItemView;

public final class ChipViewHolder extends RecyclerView.ViewHolder {
    public final ResultItemView chipView;

    public ChipViewHolder(ResultItemView resultItemView) {
        super(resultItemView);
        this.chipView = resultItemView;
    }
}
