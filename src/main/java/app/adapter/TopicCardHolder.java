/*
 * Holder that keeps the ResultItemView used as its itemView, which TopicListAdapter binds and
 * clears on recycling.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ResultItemView;

public final class TopicCardHolder extends RecyclerView.ViewHolder {
    public final ResultItemView view;

    public TopicCardHolder(ResultItemView resultItemView) {
        super(resultItemView);
        this.view = resultItemView;
    }
}
